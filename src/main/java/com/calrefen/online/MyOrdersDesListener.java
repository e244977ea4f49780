package com.calrefen.online;

import com.calrefen.online.util.DialogUtils;

class MyOrdersDesListener implements DialogUtils.OnConfirmListener{

		final MyOrdersDes des;
		
		MyOrdersDesListener(MyOrdersDes myOrdersDes){
			des = myOrdersDes;
		}
		
		/**
		 * Confirming the dialog takes no action here.
		 */
		@Override
		public void onConfirm() {
		}

	}
