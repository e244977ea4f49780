/*
 * Fetches the ads of one slot without blocking the caller. The request is built and turned into
 * text with MsgUtil on the calling thread. A task on the shared HttpThreadPool then posts it to
 * SystemInfo.CLIENT_URL and hands the parsed ActivityResp to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ActivityReq;
import com.ixtelin.client.model.message.ActivityReqBody;
import com.ixtelin.client.model.message.ActivityReqHead;
import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ActivityService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Asks for the ads of one slot (AdType.AdTypes value) with the subject types.
 */
public class ActivityServiceImpl implements ActivityService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ActivityServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainAdinfo(int ret, final ServiceCallBack<ActivityResp> callBack) {
		// Every call gets a new random UUID and a fourteen-digit timestamp, year down to second;
		// Locale.US keeps the digits ASCII.
		ActivityReqHead head = new ActivityReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		ActivityReqBody body = new ActivityReqBody(ret);
		final String text = MsgUtil.obj2Str(new ActivityReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo text = " + text);

		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				ActivityResp resp = null;
				if (result != null) {
					resp = MsgUtil.str2Obj(result, ActivityResp.class);
				}

				// This runs on a pool thread and passes null when postRequest returned null, so
				// callers must check for null.
				callBack.callBack(resp);
			}
		});
	}

}
