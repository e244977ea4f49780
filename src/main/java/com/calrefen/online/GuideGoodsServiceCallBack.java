/*
 * Wraps a guide-goods service result in a Message with a fixed code and hands it synchronously to
 * the callback held by the MessageDispatcher singleton, if there is one.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuideGoodsServiceCallBack extends ServiceCallBack {
	final GuideGoodsActivity activity;

	GuideGoodsServiceCallBack(GuideGoodsActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callBack(Object result) {
		dispatchResponse((GuideGoodsResp) result);
	}

	public void dispatchResponse(GuideGoodsResp response) {
		Message msg = Message.obtain();
		// This code differs from the codes used by the other callbacks shown, so one shared
		// callback can tell the response types apart by what.
		msg.what = 554766704;
		msg.obj = response;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback!=null){
			callback.handleMessage(msg);
		}
	}
}
