/*
 * Receives the consignee-modify service response and forwards it, wrapped in a Message, to
 * whichever Handler.Callback the MessageDispatcher singleton currently holds.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ConsigneeModifyResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class ConsigneeModifyCallback extends ServiceCallBack {

	final AddAddress addAddress;

	ConsigneeModifyCallback(AddAddress addAddress) {
		this.addAddress = addAddress;
	}

	@Override
	public void callBack(Object obj) {
		// The cast throws ClassCastException for any other response type, while null passes
		// through and is delivered as a null obj.
		deliverResult((ConsigneeModifyResp) obj);
	}
	public void deliverResult(ConsigneeModifyResp result) {
		Message message = Message.obtain();
		message.what = 554766690;
		message.obj = result;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		// With no callback registered, the result is dropped.
		if (null != callback) {
			callback.handleMessage(message);
		}
	}
}
