/*
 * Wraps the address-list service reply in a Message and hands it directly to the Handler.Callback
 * that MessageDispatcher holds at that moment. It runs on the thread the service calls back on,
 * and when no callback is registered the reply is dropped.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the user's address list, even a null reply, as what 554766629, which AddressActivity
 * handles in handleMessage.
 */
class AddressListCallback extends ServiceCallBack {
	final AddressActivity activity;

	AddressListCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object response) {
		// The cast accepts a ConsigneeResp or null; a reply of any other type throws
		// ClassCastException.
		postAddressList((ConsigneeResp) response);
	}

	public void postAddressList(ConsigneeResp resp) {
		Logger2.debug("getAddressList -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766629;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
