/*
 * Sends a tiding-delete request for one id to the shared client URL and passes the parsed reply to
 * a callback. The caller's thread builds and serializes the request; a pool thread posts it, turns
 * the reply text into a TidingDelResp and calls back, so the callback runs off the caller's
 * thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.TidingDelReq;
import com.ixtelin.client.model.message.TidingDelReqBody;
import com.ixtelin.client.model.message.TidingDelReqHead;
import com.ixtelin.client.model.message.TidingDelResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.TidingDelService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TidingDelServiceImpl implements TidingDelService{
	
	/**
	 * Static, so every instance of this class shares it; the pattern gives 14 digits: four for the
	 * year, then two each for month, day, hour (24-hour), minute and second.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	
	public TidingDelServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainTidingDel(int tidingid,final ServiceCallBack<TidingDelResp> callBack) {
		TidingDelReqHead head = new TidingDelReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		TidingDelReqBody body = new TidingDelReqBody(tidingid);
		// The request becomes a String here, before the task is queued, so the Runnable only
		// captures finished text; it must be final for the anonymous class to read it.
		final String text = MsgUtil.obj2Str(new TidingDelReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainTiding text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				TidingDelResp  myInfoResp = null;
				// When the post returns null, parsing is skipped and the callback receives null,
				// so callers must handle a null response.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, TidingDelResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
