/*
 * Logs a password-retrieval response, wraps it in a Message with a fixed code and calls the
 * callback held by the MessageDispatcher singleton directly, if one is set.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.RetrievePsdResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class RetrievePsdServiceCallBack extends ServiceCallBack {
	final FindBackPsd activity;

	RetrievePsdServiceCallBack(FindBackPsd activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callBack(Object result) {
		dispatchResponse((RetrievePsdResp) result);
	}
	
	public void dispatchResponse(RetrievePsdResp response) {
		RetrievePsdResp resp = response;
		// Concatenating the object rather than calling toString means a null response logs as
		// "null" instead of throwing.
		Log.d("Tracer", "getRetrievePsdService -- "+resp);
		// There is no null check here, so a null response is still dispatched with obj set to
		// null, and the callback must handle that.
		Message msg = Message.obtain();
		msg.what = 554766625;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback!=null){
			callback.handleMessage(msg);
		}
	}
}
