/*
 * Casts a consignee service result to ConsigneeSingleResp and posts it, as code 554766678, to the
 * Handler.Callback that the MessageDispatcher currently holds.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ConsigneeSingleResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class ConsigneeCallBack extends ServiceCallBack{

	final MyOrdersDes des;
	
	ConsigneeCallBack(MyOrdersDes myOrdersDes){
		des = myOrdersDes;
	}
	
	@Override
	public void callBack(Object response) {
		
		postConsignee((ConsigneeSingleResp) response);
	}
	
	public void postConsignee(ConsigneeSingleResp resp) {
		Logger2.debug("initData getData paramT = " + resp);
		Message msg = Message.obtain();
		msg.what = 554766678;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		// Without a registered callback the response is dropped; otherwise handleMessage runs on
		// the thread that called callBack.
		if(callback != null){
			callback.handleMessage(msg);
		}
	}

		}
