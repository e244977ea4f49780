/*
 * Wraps the profile-update service reply in a Message and calls the Handler.Callback that
 * MessageDispatcher currently holds, directly on the calling thread. If no callback is registered
 * the reply is discarded.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.UserModifyResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the profile-update reply, even a null one, as what 554766658, which
 * PersonalInfoActivity handles in onUserModifyResult.
 */
class UserModifyCallback extends ServiceCallBack {
	final PersonalInfoActivity activity;

	UserModifyCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object response) {
		// The cast accepts only a UserModifyResp or null; any other reply type throws
		// ClassCastException before anything is posted.
		postUserModify((UserModifyResp) response);
	}

	public void postUserModify(UserModifyResp resp) {
		Logger2.debug("getUserModify -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766658;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		// The callback is read at reply time, so a callback registered after the request was sent
		// still receives the result.
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
