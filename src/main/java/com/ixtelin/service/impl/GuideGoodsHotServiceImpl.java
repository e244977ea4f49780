/*
 * Fetches the hot goods and promotion list from the server without blocking the caller. The
 * request is built and serialized on the calling thread. A task handed to the pool then posts it
 * to SystemInfo.CLIENT_URL and passes the parsed reply to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuideGoodsHotReq;
import com.ixtelin.client.model.message.GuideGoodsHotReqBody;
import com.ixtelin.client.model.message.GuideGoodsHotReqHead;
import com.ixtelin.client.model.message.GuideGoodsHotResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuideGoodsHotService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 推荐板块/促销服务
 * 
 */
public class GuideGoodsHotServiceImpl implements GuideGoodsHotService {

	/**
	 * Shared by every call of this class. It yields a 14-digit timestamp for the request head:
	 * year, month, day, hour, minute and second with no separators.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
	"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	public GuideGoodsHotServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	public void asyncObtainGuideGoodsHot(final ServiceCallBack<GuideGoodsHotResp> back) {

		// Each call builds a head with its own random UUID as the id and leaves the last argument
		// null.
		final GuideGoodsHotReqHead head = new GuideGoodsHotReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()),null);
		GuideGoodsHotReqBody body = new GuideGoodsHotReqBody();
		
		GuideGoodsHotReq hotReq = new GuideGoodsHotReq(head, body);

		final String text = MsgUtil.obj2Str(hotReq);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainGuideGoodsHot text = " + text);
		
		pool.execute(new Runnable() {
			@Override
			public void run() {

				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				GuideGoodsHotResp hotResp =null;
				if(respText != null){
					hotResp = MsgUtil.str2Obj(respText,GuideGoodsHotResp.class);
				} 
				// Called with null when postRequest returns null, so callers must handle a null
				// response.
				back.callBack(hotResp);
			}
		});

	}

}
