/*
 * Reports a hit on a subject by id. The id goes into a SubjectHitReq whose head holds the protocol
 * version, a random UUID and a yyyyMMddHHmmss timestamp, and the serialized text is posted to
 * SystemInfo.CLIENT_URL from a task on the HttpThreadPool. A null callback is accepted, so callers
 * may send the hit and ignore the reply.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.SubjectHitReq;
import com.ixtelin.client.model.message.SubjectHitReqBody;
import com.ixtelin.client.model.message.SubjectHitReqHead;
import com.ixtelin.client.model.message.SubjectHitResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.SubjectHitService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class SubjectHitServiceImpl implements SubjectHitService {

	/**
	 * Shared across calls; formats in the device's default time zone as fourteen digits with no
	 * separators.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public SubjectHitServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainSubjectHit(int subjectId, final ServiceCallBack<SubjectHitResp> back) {
		// head
		SubjectHitReqHead head = new SubjectHitReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		// body
		SubjectHitReqBody body = new SubjectHitReqBody(subjectId);
		// SubjectHitReq
		final SubjectHitReq req = new SubjectHitReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainSubjectHit text = "+text);
		// execute
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				SubjectHitResp resp = null;
				if (respContent != null) {
					resp = MsgUtil.str2Obj(respContent, SubjectHitResp.class);
				}
				// Skipping a null callback lets callers that want no reply pass null; the post has
				// already run by this point.
				if (back != null) {
					back.callBack(resp);
				}
			}
		});

	}

}
