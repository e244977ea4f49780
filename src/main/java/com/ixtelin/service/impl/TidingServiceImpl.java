/*
 * Fetches one tiding by id from the client URL and delivers the parsed TidingResp to a callback.
 * The request is built and serialized on the calling thread, while posting, parsing and the
 * callback all happen on a pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.TidingReq;
import com.ixtelin.client.model.message.TidingReqBody;
import com.ixtelin.client.model.message.TidingReqHead;
import com.ixtelin.client.model.message.TidingResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.TidingService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TidingServiceImpl implements TidingService{
	
	/**
	 * Locale.US keeps the digits in the time stamp in ASCII whatever the device locale is; being
	 * static, one formatter serves all instances.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	
	public TidingServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainTiding(int tidingid,final ServiceCallBack<TidingResp> callBack) {
		// The head holds the protocol version, a fresh random UUID so each call carries its own
		// id, the current time in format's pattern, and null for its last argument.
		TidingReqHead head = new TidingReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		TidingReqBody body = new TidingReqBody(tidingid);
		final String text = MsgUtil.obj2Str(new TidingReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainTiding text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				TidingResp  myInfoResp = null;
				// A null reply leaves myInfoResp null, and that null is what the callback gets.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, TidingResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
