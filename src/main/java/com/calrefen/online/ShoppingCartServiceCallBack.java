/*
 * Logs a shopping-cart response through Logger2, wraps it in a Message with a fixed code and
 * passes it synchronously to the callback held by the MessageDispatcher singleton, if one is set.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class ShoppingCartServiceCallBack extends ServiceCallBack {
	final GoodsDetail activity;

	ShoppingCartServiceCallBack(GoodsDetail activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callBack(Object result) {
		dispatchResponse((ShoppingCartResp) result);
	}

	public void dispatchResponse(ShoppingCartResp response) {
		Logger2.debug("initData getData paramT = " + response);
		Message msg = Message.obtain();
		// The response is dispatched even when null, so whoever handles this code must accept a
		// null obj.
		msg.what = 554766633;
		msg.obj = response;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback!=null){
			callback.handleMessage(msg);
		}
	}
}
