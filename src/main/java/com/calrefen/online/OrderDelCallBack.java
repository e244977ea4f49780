/*
 * Posts the outcome of an order deletion, as code 554766692, to the dispatcher's current callback,
 * with the position of the deleted order in arg1.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.OrderDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class OrderDelCallBack extends ServiceCallBack {

		final MyOrders orders;
		/**
		 * Fixed when the request is issued, so each delete needs its own callback instance to
		 * report the right row.
		 */
		private final int position;
		
		OrderDelCallBack(MyOrders myorders, int pos){
			orders = myorders;
			position = pos;
		}
		
		@Override
		public void callBack(Object response) {
			postOrderDel((OrderDelResp) response);
		}
		
		public void postOrderDel(OrderDelResp resp) {
			Log.d("Quillon", "getOrderList -- " + resp);
			Message msg = Message.obtain();
			msg.what = 554766692;
			msg.obj = resp;
			msg.arg1 = position;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
