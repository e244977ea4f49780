/*
 * Receives the add-address service result and wraps it in a Message tagged with its own what code.
 * It then hands the Message straight to whatever callback MessageDispatcher holds at that moment.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

/*********************************** 消息处理 ******************************************/
/**
 * 新增收货人地址结果
 *
 */
class ConsigneeAddCallBack extends ServiceCallBack {
	final AddAddress activity;

	ConsigneeAddCallBack(AddAddress activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		onConsigneeAddResp((ConsigneeAddResp) result);
	}

	public void onConsigneeAddResp(ConsigneeAddResp resp) {
		Log.d("AppDebug", "getConsigneeAddService -- "
								+ resp);
		Message msg = Message.obtain();
		msg.what = 554766631;
		msg.obj = resp; // 处理post结果
		Handler.Callback callback = MessageDispatcher.getInstance()
								.getCallback();
		// handleMessage is called directly, so it runs on the delivering thread. With no callback
		// set the result is dropped, and a null response is still forwarded.
		if (callback != null) {
				callback.handleMessage(msg);
		}
	}
}
