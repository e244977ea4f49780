/*
 * Wraps a special-goods service result in an Android Message with a fixed code and passes it to
 * whichever Handler.Callback the MessageDispatcher singleton holds at that moment.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsSpecialResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GoodsSpecialServiceCallBack extends ServiceCallBack {
	final GoodsTitleDetail activity;

	GoodsSpecialServiceCallBack(GoodsTitleDetail activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callBack(Object result) {
		// The cast throws ClassCastException if the service delivers any other type.
		dispatchResponse((GoodsSpecialResp) result);
	}
	
	public void dispatchResponse(GoodsSpecialResp response) {
		// Message.obtain reuses a message from the platform pool instead of allocating one per
		// response.
		Message msg = Message.obtain();
		msg.what = 554766713;
		msg.obj = response;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		// With no callback registered the response is dropped. The callback runs directly on the
		// calling thread rather than being posted through a Handler.
		if(callback!=null){
			callback.handleMessage(msg);
		}
	}
}
