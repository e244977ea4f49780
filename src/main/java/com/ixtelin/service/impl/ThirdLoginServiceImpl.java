/*
 * Sends a third-party login: type, openId, nickName, headUrl, sex and accessToken go into a
 * ThirdLoginReqBody. That body is wrapped with a head holding the protocol version, a random UUID
 * and a yyyyMMddHHmmss timestamp, serialized with MsgUtil, and posted to SystemInfo.CLIENT_URL
 * from a task on the HttpThreadPool. The callback receives the parsed ThirdLoginResp, or null when
 * the post returns null.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ThirdLoginReq;
import com.ixtelin.client.model.message.ThirdLoginReqBody;
import com.ixtelin.client.model.message.ThirdLoginReqHead;
import com.ixtelin.client.model.message.ThirdLoginResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ThirdLoginService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ThirdLoginServiceImpl implements ThirdLoginService {

	/**
	 * Shared across calls; stamps the head in the device's default time zone.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public ThirdLoginServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainThirdLogin(int type, String openId, String nickName,
			String headUrl, int sex, String accessToken,
			ServiceCallBack<ThirdLoginResp> back) {
		// head
		ThirdLoginReqHead head = new ThirdLoginReqHead(SystemInfo.PRO_VERSION, UUID
				.randomUUID().toString(),
				format.format(new Date()), null);
		// body
		ThirdLoginReqBody body = new ThirdLoginReqBody(type, openId, nickName, headUrl, sex, accessToken);
		
		final ThirdLoginReq req = new ThirdLoginReq(head, body);
		// Serialized before queuing, so the pooled task only sees this string and never the
		// individual arguments.
		final String text = MsgUtil.obj2Str(req);
		// the request carries the access token, so its text is not logged
		Log.d(SystemInfo.LOG_TAG,"asyncObtainThirdLogin");
		
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ThirdLoginResp resp = respContent == null ? null : MsgUtil.str2Obj(
						respContent, ThirdLoginResp.class);
				back.callBack(resp);
			}
		});
	}
}
