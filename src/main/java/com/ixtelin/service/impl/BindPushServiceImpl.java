/*
 * Binds this device's push ids to a user without blocking. The head, the body with userId, cid,
 * deviceToken and platform, and their text are built on the calling thread. A task on the shared
 * HttpThreadPool then posts that text and passes the parsed BindPushResp to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.BindPushReq;
import com.ixtelin.client.model.message.BindPushReqBody;
import com.ixtelin.client.model.message.BindPushReqHead;
import com.ixtelin.client.model.message.BindPushResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.BindPushService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Binds the push channel of this device to the user.
 */
public class BindPushServiceImpl implements BindPushService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	/**
	 * Requests run on the pool's fixed number of threads, so when all of them are busy this one
	 * waits in the queue.
	 */
	public BindPushServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainBindPush(int userId, String cid, String deviceToken, String platform, final ServiceCallBack<BindPushResp> callBack) {
		BindPushReqHead head = new BindPushReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		BindPushReqBody body = new BindPushReqBody(userId, cid, deviceToken, platform);
		final String text = MsgUtil.obj2Str(new BindPushReq(head, body));

		// the request carries the push tokens, so its text is not logged
		Log.d(SystemInfo.LOG_TAG, "asyncObtainBindPush");

		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				BindPushResp resp = null;
				// A null result means no reply text, and the callback then gets null; the callback
				// always runs on a pool thread.
				if (result != null) {
					resp = MsgUtil.str2Obj(result, BindPushResp.class);
				}

				callBack.callBack(resp);
			}
		});
	}

}
