/*
 * Casts the works-list service reply to GoodsResp, wraps it in a Message and passes it straight to
 * the Handler.Callback registered with MessageDispatcher, on the caller's thread. With none
 * registered the reply is lost.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the user's works list, even a null reply, as what 554766647, which MyWorks handles in
 * onWorksLoaded.
 */
class GoodsCallback extends ServiceCallBack {
	final MyWorks activity;

	GoodsCallback(MyWorks activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object response) {
		// Any reply other than a GoodsResp or null throws ClassCastException here.
		postGoods((GoodsResp) response);
	}

	public void postGoods(GoodsResp resp) {
		Logger2.debug("getMyWorks -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766647;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
