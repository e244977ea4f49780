/*
 * Logs a message list response and posts it as code 554766662 to the Handler.Callback that the
 * MessageDispatcher holds.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.TidingResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class TidingsCallBack extends ServiceCallBack{

		final MessageActivity activity;
		
		TidingsCallBack(MessageActivity act){
			activity = act;
		}
		
		@Override
		public void callBack(Object response) {
			// A null response casts without error and reaches the receiver as a null obj; a
			// response of another type throws ClassCastException.
			postTidings((TidingResp) response);
		}
		
		public void postTidings(TidingResp resp) {
			Logger2.debug("getTidings  paramT = " + resp);
			Message msg = Message.obtain();
			msg.what = 554766662;
			msg.obj = resp;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
