/*
 * Sends a profile change for one user — id, avatar bytes, gender, nickname, birthday and signature
 * — to the client URL and passes the parsed UserModifyResp to a callback. The request is built and
 * serialized on the calling thread; the pool thread posts it, parses any reply and calls back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UserModifyReq;
import com.ixtelin.client.model.message.UserModifyReqBody;
import com.ixtelin.client.model.message.UserModifyReqHead;
import com.ixtelin.client.model.message.UserModifyResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UserModifyService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UserModifyServiceImpl implements UserModifyService{

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	public UserModifyServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainUserModify(int userid, byte[] useravatar, int usergender, String usernickname, Date userBirthday, String usersignature,final ServiceCallBack<UserModifyResp> callBack) {
		// Two dates are involved: the head stamp is the current time formatted by format, while
		// userBirthday goes into the body as given and is written in whatever form obj2Str uses.
		UserModifyReqHead head = new UserModifyReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		UserModifyReqBody body = new UserModifyReqBody(userid,useravatar,usergender,usernickname,userBirthday,usersignature);
		// The avatar array and the other fields are read now, during serialization, so changing
		// them after this call does not affect the posted text.
		final String text = MsgUtil.obj2Str(new UserModifyReq(head, body));
		
		Log.d(SystemInfo.LOG_TAG, "asyncObtainUserModify text = " + text);
		
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UserModifyResp  myInfoResp = null;
				// No reply means no parsing, and the callback gets null.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UserModifyResp.class);
				}
				
				callBack.callBack(myInfoResp);
				
			}
		});
	}

}
