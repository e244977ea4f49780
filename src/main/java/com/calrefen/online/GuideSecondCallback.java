/*
 * Forwards the guide-second service response to the callback held by MessageDispatcher, using its
 * own message code so the receiver can tell it apart from the guide-goods response.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideSecondResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuideSecondCallback extends ServiceCallBack {

	final GuideSecondActivity activity;

	GuideSecondCallback(GuideSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object obj) {
		postResult((GuideSecondResp) obj);
	}

	public void postResult(GuideSecondResp result) {
		Message message = Message.obtain();
		message.what = 554766706;
		message.obj = result;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		// The message is handled within this call rather than queued, and nothing happens when no
		// callback is registered.
		if (null != callback) {
			callback.handleMessage(message);
		}
	}
}
