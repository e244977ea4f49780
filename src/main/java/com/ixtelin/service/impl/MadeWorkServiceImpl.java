/*
 * Submits a MadeWork item to the server and reports the result. The item is wrapped in the request
 * body with a head of version, random id and timestamp, then serialized on the caller's thread. A
 * pool task posts it to SystemInfo.CLIENT_URL, and the parsed MadeWorkResp, or null, goes to the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.MadeWorkReq;
import com.ixtelin.client.model.message.MadeWorkReqBody;
import com.ixtelin.client.model.message.MadeWorkReqHead;
import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.MadeWorkService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 美搭作品
 * 
 */
public class MadeWorkServiceImpl implements MadeWorkService {

	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);
	/**
	 * Thread pool supplied by the constructor; every request of this service is sent from a task
	 * queued on it.
	 */
	private HttpThreadPool pool = null;

	public MadeWorkServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainMadeWork(MadeWork madeWork,
			final ServiceCallBack<MadeWorkResp> back) {

		MadeWorkReqHead head = new MadeWorkReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		MadeWorkReqBody body = new MadeWorkReqBody(madeWork);
		MadeWorkReq req =new MadeWorkReq(head,body);
		
		// Serialized now, so changes the caller makes to madeWork after this call do not reach the
		// server.
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainMadeWork text = "+text);
		
		pool.execute(new Runnable() {
			@Override
			public void run() {
				
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						text);
				MadeWorkResp resp = null;
				if (respText != null) {
					resp = MsgUtil.str2Obj(respText,MadeWorkResp.class);
				}
				// Receives null if postRequest returned null; back is called from the task, not
				// from this method.
				back.callBack(resp);
				
			}
		});

	}
}
