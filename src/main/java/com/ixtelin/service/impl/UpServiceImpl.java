/*
 * Submits one Up object to the client URL and returns the server's UpResp through a callback.
 * Building the head and body and serializing them happen before the method returns; the network
 * post and parsing happen later on a pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UpReq;
import com.ixtelin.client.model.message.UpReqBody;
import com.ixtelin.client.model.message.UpReqHead;
import com.ixtelin.client.model.message.UpResp;
import com.ixtelin.client.model.pojo.Up;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UpService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UpServiceImpl implements UpService{
	
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	
	public UpServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainUp(Up up, final ServiceCallBack<UpResp> callBack) {
		UpReqHead head = new UpReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		// The body wraps the given Up as is; its state at this moment is what obj2Str turns into
		// text on the next line.
		UpReqBody body = new UpReqBody(up);
		final String text = MsgUtil.obj2Str(new UpReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainUp text = " + text);
		
		// Queued rather than run inline, so asyncObtainUp returns without waiting for the post.
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UpResp  myInfoResp = null;
				// Only a non-null reply is parsed; otherwise the callback is handed null.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UpResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
