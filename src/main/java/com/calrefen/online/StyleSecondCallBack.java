/*
 * Forwards a non-null style service response to the MessageDispatcher callback as a Message with
 * its own what code. A null response sends nothing at all.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class StyleSecondCallBack extends ServiceCallBack {
	final MadeTypeActivity activity;

	StyleSecondCallBack(MadeTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		onStyleSecondResp((StyleSecondResp) result);
	}

	public void onStyleSecondResp(StyleSecondResp resp) {
		if (resp != null) {
			Log.d("AppDebug", "getStyleSecondService -- "
									+ resp.toString());
			Message msg = Message.obtain();
			msg.what = 554766640;
			msg.obj = resp; // 处理post结果
			Handler.Callback callback = MessageDispatcher
								.getInstance().getCallback();
			if (callback != null) {
					// handleMessage runs on the calling thread, not through a queue.
					callback.handleMessage(msg);
			}
		}
	}
}
