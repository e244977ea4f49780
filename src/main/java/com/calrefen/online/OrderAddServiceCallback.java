package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the reply to a cart order's count update, even a null one, as what 554766677, which
 * MyShoppingCart handles in onUpdateOrderResult.
 */
class OrderAddServiceCallback extends ServiceCallBack {
	final MyShoppingCart activity;

	OrderAddServiceCallback(MyShoppingCart activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object response) {
		postOrderUpdate((UpdataOrderResp) response);
	}

	public void postOrderUpdate(UpdataOrderResp resp) {
		Logger2.debug("getUpdataOrder -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766677;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
