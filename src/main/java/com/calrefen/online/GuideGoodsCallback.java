/*
 * Delivers the guide-goods service response synchronously to the MessageDispatcher's current
 * Handler.Callback as a Message carrying the response in obj; the response is dropped if no
 * callback is set.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuideGoodsCallback extends ServiceCallBack {

	final GuideSecondActivity activity;

	GuideGoodsCallback(GuideSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object obj) {
		// Any other object type fails the cast with ClassCastException.
		postResult((GuideGoodsResp) obj);
	}

	public void postResult(GuideGoodsResp result) {
		Message message = Message.obtain();
		message.what = 554766704;
		message.obj = result;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (null != callback) {
			callback.handleMessage(message);
		}
	}
}
