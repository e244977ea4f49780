package com.calrefen.online;

import android.os.Message;

import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.MessageDispatcher;

class MyOrdersDesListener implements DialogUtils.OnConfirmListener{

		final MyOrdersDes des;
		
		MyOrdersDesListener(MyOrdersDes myOrdersDes){
			des = myOrdersDes;
		}
		
		/**
		 * Hands the delete to the order list below (its delete request, 554766691, with the row
		 * position in arg1), which asks the server and drops the row; the detail closes.
		 */
		@Override
		public void onConfirm() {
			Message msg = Message.obtain();
			msg.what = 554766691;
			msg.arg1 = des.getIntent().getIntExtra("position", 0);
			MessageDispatcher.getInstance().getCallback().handleMessage(msg);
			des.finish();
		}

	}
