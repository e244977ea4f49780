package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Passes the category response, even a null one, to handleMessage as code 554766705. Nothing
 * is sent if no callback is set.
 */
class GuideFirstCallBack2 extends ServiceCallBack{

		final MainActivity2 activity;
		
		GuideFirstCallBack2(MainActivity2 act){
			activity = act;
		}
		
		@Override
		public void callBack(Object response) {
			postGuideFirst((GuideFirstResp) response);
		}
		
		public void postGuideFirst(GuideFirstResp resp) {
			Message msg = Message.obtain();
			msg.what = 554766705;
			msg.obj = resp;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
