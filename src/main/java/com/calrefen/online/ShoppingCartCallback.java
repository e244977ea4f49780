/*
 * Turns the cart service reply into a Message and calls the Handler.Callback registered with
 * MessageDispatcher directly, on the thread that delivered the reply. No Handler queue is
 * involved, and without a registered callback the cart is dropped.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the logged-in user's cart, even a null reply, as what 554766633, which
 * MyShoppingCart handles in onCartResult.
 */
class ShoppingCartCallback extends ServiceCallBack {
	final MyShoppingCart activity;

	ShoppingCartCallback(MyShoppingCart activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object response) {
		postCart((ShoppingCartResp) response);
	}

	public void postCart(ShoppingCartResp resp) {
		Logger2.debug("getShoppingCart -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766633;
		msg.obj = resp;
		// The callback is looked up when the reply arrives, not at construction, so the reply
		// reaches whatever callback is registered at that moment.
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
