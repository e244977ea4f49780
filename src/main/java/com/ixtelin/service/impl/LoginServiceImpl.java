/*
 * Logs a user in with an email and a password. The credentials go into the request body, and the
 * request is serialized on the caller's thread. A pool task then posts it to SystemInfo.CLIENT_URL
 * and hands the callback the parsed LoginResp, or null when no reply text came back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.LoginReq;
import com.ixtelin.client.model.message.LoginReqBody;
import com.ixtelin.client.model.message.LoginReqHead;
import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.LoginService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 登陆接口实现类
 * 
 */
public class LoginServiceImpl implements LoginService {

	private static final SimpleDateFormat format = new SimpleDateFormat(
	"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	/** 构造器 */
	public LoginServiceImpl(HttpThreadPool pool) {
		// Object's constructor; this call adds nothing.
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainLogin(String email,
			String password, final ServiceCallBack<LoginResp> back) {
		//拼接请求头
		LoginReqHead head = new LoginReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()),null);
		// Email and password are placed in the body as given, with no checks here for null or
		// empty values.
		LoginReqBody body =new LoginReqBody(email,password);
		//设置请求
		LoginReq req = new LoginReq(head,body);
		//将请求转换为字符串
		final String text = MsgUtil.obj2Str(req);
		// 请求中含有密码，不写入日志
		Log.d(SystemInfo.LOG_TAG,"asyncObtainLogin");
		
		// The serialized text, credentials included, is held by the queued task until it is
		// posted.
		pool.execute(new Runnable() {
			@Override
			public void run() {
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				LoginResp resp = null;
				if(respText != null){
					resp = MsgUtil.str2Obj(respText,LoginResp.class);
				}
				// Receives null when postRequest returned null, so the callback must tell that
				// case apart from a parsed reply.
				back.callBack(resp);
			}
		});
	}
}
