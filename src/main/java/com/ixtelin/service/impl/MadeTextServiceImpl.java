/*
 * Fetches MadeText data from the server with a request that takes no parameters. A head of
 * version, random id and timestamp plus an empty body is serialized on the caller's thread. A pool
 * task then posts it to SystemInfo.CLIENT_URL and passes the parsed MadeTextResp, or null, to the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.MadeTextReq;
import com.ixtelin.client.model.message.MadeTextReqBody;
import com.ixtelin.client.model.message.MadeTextReqHead;
import com.ixtelin.client.model.message.MadeTextResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.MadeTextService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 美搭服务
 * 
 */
public class MadeTextServiceImpl implements MadeTextService {

	/**
	 * Shared static formatter that produces the 14-digit timestamp for the request head; it is
	 * called before the task is queued.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);


	/** 线程池 */
	private HttpThreadPool pool = null;

	public MadeTextServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	public void asyncObtainMadeText(
			final ServiceCallBack<MadeTextResp> back) {
		MadeTextReqHead head = new MadeTextReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()), null);
		// The body is empty, so this request takes no input from the caller.
		MadeTextReqBody body = new MadeTextReqBody();
		MadeTextReq req = new MadeTextReq(head, body);
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainFeedBack text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				
					String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
					MadeTextResp resp = null;
					if(respText != null){
						resp = MsgUtil.str2Obj(respText, MadeTextResp.class);
					}
					
					// Called once the post returns, with null when no reply text came back.
					back.callBack(resp);

			}
		});

	}
}
