/*
 * Requests the LastestTiddingTime data for one tuyere value. A head of version, random id and
 * timestamp and a body holding tuyere are serialized on the caller's thread. A pool task posts the
 * text to SystemInfo.CLIENT_URL and passes the parsed LastestTiddingTimeResp to the callback, or
 * null when no text came back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.LastestTiddingTimeReq;
import com.ixtelin.client.model.message.LastestTiddingTimeReqBody;
import com.ixtelin.client.model.message.LastestTiddingTimeReqHead;
import com.ixtelin.client.model.message.LastestTiddingTimeResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.LastestTiddingTimeService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 最新订制时间服务
 * 
 */
public class LastestTiddingTimeServiceImpl implements LastestTiddingTimeService {

	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	/** 构造器 */
	public LastestTiddingTimeServiceImpl(HttpThreadPool pool) {
		// Explicit call to Object's constructor; it does nothing beyond the implicit call.
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainLastestTiddingTime(int tuyere,
			final ServiceCallBack<LastestTiddingTimeResp> back) {

		// 拼接相应请求头
		final LastestTiddingTimeReqHead head = new LastestTiddingTimeReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()), null);
		//拼接请求体
		LastestTiddingTimeReqBody body = new LastestTiddingTimeReqBody(tuyere);
	
		LastestTiddingTimeReq req = new LastestTiddingTimeReq(head, body);
		
		//把请求转化为字符串
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainLastestTiddingTime text = " + text);

		// The task captures only text and back, so the method returns at once and the result
		// arrives later through the callback.
		pool.execute(new Runnable() {

			@Override
			public void run() {

				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						text);
				LastestTiddingTimeResp resp = null;
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, LastestTiddingTimeResp.class);
				}

				// Runs after the post finishes inside the task; back must be non-null or the task
				// fails at this point.
				back.callBack(resp);

			}
		});
	}

}
