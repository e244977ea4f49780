/*
 * Reports a message deletion result as code 554766663 to the dispatcher's current callback, with
 * arg1 holding the position given when the callback was created.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.TidingDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class TidingDelCallBack extends ServiceCallBack{

		final MessageActivity activity;
		private final int position;
		
		TidingDelCallBack(MessageActivity act, int pos){
			activity = act;
			position = pos;
		}
		
		@Override
		public void callBack(Object response) {
			postTidingDel((TidingDelResp) response);
		}
		
		public void postTidingDel(TidingDelResp resp) {
			Message msg = Message.obtain();
			msg.what = 554766663;
			msg.obj = resp;
			msg.arg1 = position;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			// Nothing is delivered when no callback is registered, so the caller never learns the
			// outcome.
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
