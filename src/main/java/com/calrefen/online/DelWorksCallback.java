package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the work delete reply, even a null one, as what 554766694. The position given at
 * construction travels in arg1, where MyWorks reads back which entry went.
 */
class DelWorksCallback extends ServiceCallBack {
	final MyWorks activity;
	private final int position;

	DelWorksCallback(MyWorks activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void callBack(Object response) {
		postWorksDel((GoodsDelResp) response);
	}

	public void postWorksDel(GoodsDelResp resp) {
		Logger2.debug("getGoodsDel -- " + resp);
		Message msg = Message.obtain();
		msg.what = 554766694;
		msg.obj = resp;
		msg.arg1 = position;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
