/*
 * Sends a password-reset request made from a phone number and a new password to
 * SystemInfo.CLIENT_URL. Serialization with MsgUtil happens on the caller's thread. The HTTP post,
 * the parsing into a RetrievePsdResp and the callback all run on the HttpThreadPool.
 */
package com.ixtelin.service.impl;

import com.ixtelin.client.model.message.RetrievePsdReq;
import com.ixtelin.client.model.message.RetrievePsdReqBody;
import com.ixtelin.client.model.message.RetrievePsdReqHead;
import com.ixtelin.client.model.message.RetrievePsdResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.RetrievePsdService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class RetrievePsdServiceImpl implements RetrievePsdService {
	private HttpThreadPool pool = null;
	/**
	 * The timestamp comes out as 14 digits, year through second, and is written on the calling
	 * thread before the task is queued.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	public RetrievePsdServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainRetrievePsd(String userTelno, String userNpass,
			final ServiceCallBack<RetrievePsdResp> callBack) {
		// Each call gets its own UUID as the request id, so two resets sent in quick succession
		// can still be told apart.
		RetrievePsdReqHead head = new RetrievePsdReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		RetrievePsdReqBody body = new RetrievePsdReqBody(userTelno, userNpass);
		String text = MsgUtil.obj2Str(new RetrievePsdReq(head, body));

		// The anonymous Runnable can only capture effectively final locals, so the serialized text
		// is copied into a final variable first.
		final String textFin = text;
		pool.execute(new Runnable() {

			@Override
			public void run() {
				RetrievePsdResp resp = null;
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						textFin);
				// A null HTTP result skips parsing, and the callback then gets null rather than a
				// response object.
				if (result != null) {
					resp = MsgUtil.str2Obj(result, RetrievePsdResp.class);
				}
				callBack.callBack(resp);

			}
		});

	}

}
