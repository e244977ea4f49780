/*
 * Requests first-level style data with no parameters. The body is built empty, and only the head
 * carries values: the protocol version, a random UUID and a yyyyMMddHHmmss timestamp. The
 * serialized request is posted to SystemInfo.CLIENT_URL from a task on the HttpThreadPool. The
 * callback receives the parsed StyleFirstResp, or null when the post yields nothing.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.StyleFirstReq;
import com.ixtelin.client.model.message.StyleFirstReqBody;
import com.ixtelin.client.model.message.StyleFirstReqHead;
import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.StyleFirstService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class StyleFirstServiceImpl implements StyleFirstService {

	/**
	 * Shared across calls; each call formats on its own calling thread, before its task is queued.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public StyleFirstServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainStyleFirst(ServiceCallBack<StyleFirstResp> back) {
		// head
		StyleFirstReqHead head = new StyleFirstReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()), null);
		// body
		StyleFirstReqBody body = new StyleFirstReqBody();
		// StyleFirstReq
		final StyleFirstReq req = new StyleFirstReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainStyleFirst text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContet = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// Logs the raw reply, including the text null when the post returned nothing.
				Log.d(SystemInfo.LOG_TAG,"asyncObtainStyleFirst respContet = "+respContet);
				StyleFirstResp resp = respContet == null ? null : MsgUtil.str2Obj(respContet,
						StyleFirstResp.class);
				back.callBack(resp);
			}
		});
	}

}
