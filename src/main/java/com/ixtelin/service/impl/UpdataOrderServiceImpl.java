/*
 * Sends a list of orders to the client URL for updating and passes the parsed UpdataOrderResp to a
 * callback. The list is serialized on the caller's thread; the pool thread posts the text, parses
 * any reply and invokes the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UpdataOrderReq;
import com.ixtelin.client.model.message.UpdataOrderReqBody;
import com.ixtelin.client.model.message.UpdataOrderReqHead;
import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UpdataOrderService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class UpdataOrderServiceImpl implements UpdataOrderService{

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	public UpdataOrderServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}


	@Override
	public void asyncObtainUpdataOrder(List<Order> llist,final ServiceCallBack<UpdataOrderResp> callBack) {
		// Each call gets its own random UUID and a time stamp taken now, in the 14-digit pattern
		// of format; the last head argument is null.
		UpdataOrderReqHead head = new UpdataOrderReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		UpdataOrderReqBody body = new UpdataOrderReqBody(llist);
		// The text is fixed once obj2Str returns, so changes made to llist after this call do not
		// alter what is posted.
		final String text = MsgUtil.obj2Str(new UpdataOrderReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainUpdataOrder llist text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UpdataOrderResp  myInfoResp = null;
				// With no reply text there is nothing to parse, so the callback receives null
				// instead of a response object.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UpdataOrderResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
