/*
 * Builds a registration request from a user name, phone number and password, serializes it with
 * MsgUtil, and posts it to SystemInfo.CLIENT_URL on the shared HttpThreadPool. The caller returns
 * at once, and the reply is parsed and handed to the callback on the pool thread.
 */
package com.ixtelin.service.impl;

import com.ixtelin.client.model.message.RegisterReq;
import com.ixtelin.client.model.message.RegisterReqBody;
import com.ixtelin.client.model.message.RegisterReqHead;
import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.RegisterService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class RegisterServiceImpl implements RegisterService {

	private HttpThreadPool pool = null;
	/**
	 * Gives a 14-digit local timestamp running from year down to second, and Locale.US keeps its
	 * digits ASCII.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	public RegisterServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainRegister(String userName, String userTelno,
			String passw, final ServiceCallBack<RegisterResp> callBack) {
		// The head holds the protocol version, a new random UUID as the request id, the send time,
		// and a null last field.
		RegisterReqHead head = new RegisterReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		RegisterReqBody body = new RegisterReqBody(userName, userTelno, passw);
		String text = MsgUtil.obj2Str(new RegisterReq(head, body));

		final String textFin = text;
		pool.execute(new Runnable() {

			@Override
			public void run() {
				// resp stays null when postRequest returns null, so the callback must accept a
				// null response.
				RegisterResp resp = null;
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						textFin);
				if (result != null) {
					resp = MsgUtil.str2Obj(result, RegisterResp.class);
				}
				callBack.callBack(resp);

			}
		});

	}

}
