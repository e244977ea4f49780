/*
 * Passes the first-level style response from the service to the MessageDispatcher's current
 * callback as a Message. A null response is dropped before any message is built or logged.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class StyleFirstCallback extends ServiceCallBack {
	final LookSimilar similar;

	StyleFirstCallback(LookSimilar similar) {
		this.similar = similar;
	}

	@Override
	public void callBack(Object obj) {
		postResult((StyleFirstResp) obj);
	}

	public void postResult(StyleFirstResp result) {
		// The null check also guards the result.toString() call in the log line.
		if (null != result) {
			Log.d("Dorran", "getCouponService -- " + result.toString());
			Message message = Message.obtain();
			message.what = 554766707;
			message.obj = result;

			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (null != callback) {
				callback.handleMessage(message);
			}
		}

	}
}
