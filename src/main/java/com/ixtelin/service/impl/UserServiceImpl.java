/*
 * Fetches one user by id from the client URL and delivers the parsed UserResp to a callback. The
 * request text is made on the calling thread; the post, the parse and the callback run on a pool
 * thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UserReq;
import com.ixtelin.client.model.message.UserReqBody;
import com.ixtelin.client.model.message.UserReqHead;
import com.ixtelin.client.model.message.UserResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UserService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UserServiceImpl implements UserService{
	
	/**
	 * Static and shared by all instances; it renders the head time stamp as 14 digits from year to
	 * second.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	
	public UserServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainUser(int userid,final ServiceCallBack<UserResp> callBack) {
		UserReqHead head = new UserReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		UserReqBody body = new UserReqBody(userid);
		final String text = MsgUtil.obj2Str(new UserReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainUser text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				// postRequest returns the reply text directly, so the wait for the server falls on
				// this pool thread rather than on the caller.
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UserResp  myInfoResp = null;
				// Parsing happens only for a non-null reply; a null reply reaches the callback as
				// a null response.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UserResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
