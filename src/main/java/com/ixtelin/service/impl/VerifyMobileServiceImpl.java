/*
 * Sends a mobile number to the client URL for verification and passes the parsed VerifyMobileResp
 * to a callback. The request is serialized before the method returns, and a pool thread later
 * posts it, parses any reply and calls back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.VerifyMobileReq;
import com.ixtelin.client.model.message.VerifyMobileReqBody;
import com.ixtelin.client.model.message.VerifyMobileReqHead;
import com.ixtelin.client.model.message.VerifyMobileResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.VerifyMobileService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class VerifyMobileServiceImpl implements VerifyMobileService{

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	public VerifyMobileServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainVerifyMobile(String mobile,final ServiceCallBack<VerifyMobileResp> callBack) {
		VerifyMobileReqHead head = new VerifyMobileReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		// The body holds the mobile string as passed; it becomes part of the request text on the
		// next line.
		VerifyMobileReqBody body = new VerifyMobileReqBody(mobile);
		final String text = MsgUtil.obj2Str(new VerifyMobileReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				// Runs on a pool thread, so asyncObtainVerifyMobile has already returned when the
				// post starts.
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				VerifyMobileResp  myInfoResp = null;
				// Only a non-null reply is parsed; otherwise the callback is handed null and must
				// treat it as no response.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, VerifyMobileResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}
	
}
