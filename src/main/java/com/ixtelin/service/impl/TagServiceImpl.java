/*
 * Fetches tag data with no parameters. An empty TagReqBody and a head with the protocol version, a
 * random UUID and a yyyyMMddHHmmss timestamp are serialized with MsgUtil. A task on the
 * HttpThreadPool then posts the text to SystemInfo.CLIENT_URL, parses the reply into TagResp and
 * passes it to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.TagReq;
import com.ixtelin.client.model.message.TagReqBody;
import com.ixtelin.client.model.message.TagReqHead;
import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.TagService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TagServiceImpl implements TagService {

	/**
	 * Fourteen digits, year through second, in the device's default time zone.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public TagServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainTag(ServiceCallBack<TagResp> back) {
		// head
		TagReqHead head = new TagReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()), null);
		// body
		TagReqBody body = new TagReqBody();
		// TagReq
		final TagReq req = new TagReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainAdinfo text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContet = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// A null post result bypasses parsing and reaches the callback as null.
				TagResp resp = respContet == null ? null : MsgUtil.str2Obj(respContet,
						TagResp.class);
				back.callBack(resp);
			}
		});
	}

}
