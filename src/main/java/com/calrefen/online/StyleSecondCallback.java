/*
 * Wraps the second-level style response in a Message and passes it synchronously to the callback
 * registered with MessageDispatcher, after a debug log.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class StyleSecondCallback extends ServiceCallBack {
	final MadeActivity activity;

	StyleSecondCallback(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object obj) {

		// A null obj passes the cast and is forwarded as a null result, while any other type
		// throws ClassCastException.
		postResult((StyleSecondResp) obj);
	}

	public void postResult(StyleSecondResp result){
		Log.d("Dorran", "getStyleSecondService -- " + result);
		Message message = Message.obtain();
		message.what = 554766640;
		message.obj = result;

		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (null != callback) {
			callback.handleMessage(message);
		}
	}

}
