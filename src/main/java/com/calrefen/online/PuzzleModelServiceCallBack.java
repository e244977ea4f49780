/*
 * Logs a non-null puzzle-model response, wraps it in a Message with a fixed code and passes it
 * directly to the callback held by the MessageDispatcher singleton, if one is set.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.MadePuzzleResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class PuzzleModelServiceCallBack extends ServiceCallBack {
	final DownloadPuzzleModelActivity activity;

	PuzzleModelServiceCallBack(DownloadPuzzleModelActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		dispatchResponse((MadePuzzleResp) result);
	}

	public void dispatchResponse(MadePuzzleResp response) {
		MadePuzzleResp resp = response;
		// A null response is skipped entirely: it is neither logged nor passed to the callback.
		if(resp != null) {
			Log.d("Tracer", "getMadePuzzleService -- " + resp.toString());
			Message msg = Message.obtain();
			msg.what = 554766679;
			msg.obj = resp;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}
	}
}
