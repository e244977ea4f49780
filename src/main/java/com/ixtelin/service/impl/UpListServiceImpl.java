/*
 * Requests an up list keyed by a tiding id and reports the parsed UpListResp through a callback.
 * The calling thread serializes the request and queues a task; the pool thread posts it, parses
 * any reply and calls back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UpListReq;
import com.ixtelin.client.model.message.UpListReqBody;
import com.ixtelin.client.model.message.UpListReqHead;
import com.ixtelin.client.model.message.UpListResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UpListService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UpListServiceImpl implements UpListService{
	
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	/**
	 * The pool must not be null: asyncObtainUpList calls execute on it, which would then throw
	 * NullPointerException on the caller's thread.
	 */
	public UpListServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainUpList(int tidingid,final ServiceCallBack<UpListResp> callBack) {
		UpListReqHead head = new UpListReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		UpListReqBody body = new UpListReqBody(tidingid);
		// Serializing before execute means the pool task needs nothing from this call except the
		// text and the callback.
		final String text = MsgUtil.obj2Str(new UpListReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainUpList text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UpListResp  myInfoResp = null;
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UpListResp.class);
				}
				
				// This runs on the pool thread, not the thread that called asyncObtainUpList, so
				// any work the callback must do on a particular thread has to be moved there by
				// the callback itself.
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
