/*
 * Forwards the guide service response to the callback held by MessageDispatcher, as a Message
 * tagged with its own what code.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

/*********************************** 消息处理 ******************************************/
/**
 * 引导定制回调
 *
 */
class GuideFirstCallBack extends ServiceCallBack {
	final MainActivity activity;

	GuideFirstCallBack(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		onGuideFirstResp((GuideFirstResp) result);
	}

	public void onGuideFirstResp(GuideFirstResp resp) {
		Message msg = Message.obtain();
		msg.what = 554766705;
		msg.obj = resp; // 处理post结果
		Handler.Callback callback = MessageDispatcher.getInstance()
			.getCallback();
		// handleMessage runs on the current thread. A null response is forwarded as is, and with
		// no callback nothing happens.
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
