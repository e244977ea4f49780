/*
 * Sends a share record for an outfit topic to the server and reports the server's answer. The
 * Share object is wrapped in a request body and serialized together with a head of version, random
 * id and timestamp. A pool task posts the text and passes the parsed GuideSubjectShareResp, or
 * null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuideSubjectShareReq;
import com.ixtelin.client.model.message.GuideSubjectShareReqBody;
import com.ixtelin.client.model.message.GuideSubjectShareReqHead;
import com.ixtelin.client.model.message.GuideSubjectShareResp;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuideSubjectShareService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 美搭专题分享
 */
public class GuideSubjectShareServiceImpl implements GuideSubjectShareService {

	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	public GuideSubjectShareServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainGuideSubjectShare(Share share,
			final ServiceCallBack<GuideSubjectShareResp> back) {
		GuideSubjectShareReqHead head = new GuideSubjectShareReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()), null);

		// The share is wrapped as passed; its fields are read when obj2Str serializes the request
		// below, before the task is queued.
		GuideSubjectShareReqBody body = new GuideSubjectShareReqBody(share);

		GuideSubjectShareReq req = new GuideSubjectShareReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainGuideSubjectShare text = " + text);
		// The task captures only the serialized text and the callback, so the request objects are
		// not touched after this point.
		pool.execute(new Runnable() {
			@Override
			public void run() {
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						text);
				GuideSubjectShareResp resp = null;
				if (respText != null) {
					resp = MsgUtil.str2Obj(respText,
							GuideSubjectShareResp.class);
				}
				// A null response tells the caller the post produced no reply text; a parsed
				// result is passed through unchanged.
				back.callBack(resp);
			}
		});

	}

}
