/*
 * Casts an order list service result to OrderResp and posts it as code 554766630 to the
 * MessageDispatcher's current callback.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.OrderResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class OrderListCallBack extends ServiceCallBack {

		final MyOrders orders;
		
		OrderListCallBack(MyOrders ord){
			orders = ord;
		}
		
		@Override
		public void callBack(Object response) {
			postOrders((OrderResp) response);
		}
		
		public void postOrders(OrderResp resp) {
			Log.d("Quillon", "getOrderList -- " + resp);
			Message msg = Message.obtain();
			msg.what = 554766630;
			msg.obj = resp;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			// A missing callback drops the list; the call is direct, so the receiver runs on the
			// thread that called callBack.
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
