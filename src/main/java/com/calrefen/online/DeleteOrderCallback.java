package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ShoppingCartOrderDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the cart-order delete reply, even a null one, as what 554766642. The position given
 * at construction travels in arg1, where MyShoppingCart.onDeleteOrderResult reads it back.
 */
class DeleteOrderCallback extends ServiceCallBack {
	final MyShoppingCart activity;
	private final int position;

	DeleteOrderCallback(MyShoppingCart activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void callBack(Object response) {
		postOrderDel((ShoppingCartOrderDelResp) response);
	}

	public void postOrderDel(ShoppingCartOrderDelResp resp) {
		Logger2.debug("getShoppingCartOrderDel -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766642;
		msg.obj = resp;
		msg.arg1 = position;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
