/*
 * Requests second-level style data under one first-level style id. The id is set on an otherwise
 * empty StyleSecondReqBody, and the request is serialized with MsgUtil and posted to
 * SystemInfo.CLIENT_URL from a task on the HttpThreadPool. The reply is logged, parsed into
 * StyleSecondResp and passed to the callback, which gets null when the post returns null.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.StyleSecondReq;
import com.ixtelin.client.model.message.StyleSecondReqBody;
import com.ixtelin.client.model.message.StyleSecondReqHead;
import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.StyleSecondService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class StyleSecondServiceImpl implements StyleSecondService {

	/**
	 * Produces the head's timestamp as fourteen digits, year through second run together, in the
	 * device's default time zone.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public StyleSecondServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainStyleSecond(int styleFirstId, ServiceCallBack<StyleSecondResp> back) {
		// head
		StyleSecondReqHead head = new StyleSecondReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()),null);
		// body
		StyleSecondReqBody body = new StyleSecondReqBody();
		// Set after construction, since this body's constructor takes no arguments.
		body.setStyleFirstId(styleFirstId);
		
		final StyleSecondReq  req = new StyleSecondReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainStyleFirst text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContet = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				Log.d(SystemInfo.LOG_TAG,"asyncObtainStyleSecond respContet = "+respContet);
				StyleSecondResp resp = respContet == null ? null : MsgUtil.str2Obj(respContet,
						StyleSecondResp.class);
				back.callBack(resp);
			}
		});
	}

}
