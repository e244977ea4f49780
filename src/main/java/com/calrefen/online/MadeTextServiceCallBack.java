/*
 * Logs a non-null made-text response, wraps it in a Message with a fixed code and calls the
 * callback held by the MessageDispatcher singleton directly, if one is set.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.MadeTextResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class MadeTextServiceCallBack extends ServiceCallBack {
	final DownloadMadeTextActivity activity;

	MadeTextServiceCallBack(DownloadMadeTextActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		dispatchResponse((MadeTextResp) result);
	}

	public void dispatchResponse(MadeTextResp response) {
		MadeTextResp resp = response;
		// A null response is neither logged nor dispatched, so the registered callback never sees
		// a null obj for this code.
		if(resp != null) {
			Log.d("Tracer", "getMadeTextService -- " + resp.toString());
			Message msg = Message.obtain();
			msg.what = 554766676;
			msg.obj = resp;
			// The callback is read at delivery time, so whichever callback is registered when the
			// response arrives receives it.
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}
	}
}
