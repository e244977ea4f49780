/*
 * Casts a goods-attached service result to GoodsAttachedResp and posts it as code 554766673 to the
 * MessageDispatcher's current callback; with no callback set the result is dropped.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class GoodsAttachedCallBack extends ServiceCallBack{
	
	final MyOrdersDes des;
	
	GoodsAttachedCallBack(MyOrdersDes myOrdersDes){
		des = myOrdersDes;
	}
	
	@Override
	public void callBack(Object response) {
		
		postGoodsAttached((GoodsAttachedResp) response);
	}
	
	public void postGoodsAttached(GoodsAttachedResp resp) {
		Logger2.debug("initData getData paramT = " + resp);
		Message msg = Message.obtain();
		msg.what = 554766673;
		msg.obj = resp;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback != null){
			// Called directly, so it runs on whatever thread delivered callBack.
			callback.handleMessage(msg);
		}
	}

		}
