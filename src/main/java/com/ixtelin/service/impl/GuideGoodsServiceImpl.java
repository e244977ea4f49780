/*
 * Requests a page of guide goods filtered by category, brand and other ids. The short overload
 * fills in defaults and delegates to the full one. The full overload serializes the request on the
 * caller's thread and queues a task that posts it to SystemInfo.CLIENT_URL. The task passes the
 * parsed GuideGoodsResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuideGoodsReq;
import com.ixtelin.client.model.message.GuideGoodsReqBody;
import com.ixtelin.client.model.message.GuideGoodsReqHead;
import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuideGoodsService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 向导商品服务
 * 
 */
public class GuideGoodsServiceImpl implements GuideGoodsService {

	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	public GuideGoodsServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	/**
	 * Passes 0 for firstId, jdgId and brandId and a new default Page, so only secondId comes from
	 * the caller.
	 */
	@Override
	public void asyncObtainGuideGoods(int secondId,
			final ServiceCallBack<GuideGoodsResp> back) {

		asyncObtainGuideGoods(secondId, 0, 0, 0, new Page(), back);
	}

	@Override
	public void asyncObtainGuideGoods(int secondId, int firstId, int jdgId,
			int brandId, Page page, final ServiceCallBack<GuideGoodsResp> back) {

		final GuideGoodsReqHead head = new GuideGoodsReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()),null);
		// All filter ids and the page are placed into the body without any checks.
		final GuideGoodsReqBody body = new GuideGoodsReqBody(secondId, firstId,
				jdgId, brandId, page);
		final GuideGoodsReq req = new GuideGoodsReq(head, body);

		// The request is serialized before the task is queued, so later changes the caller makes
		// to page do not affect the text that is sent.
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainGuideGoods text = " + text);

		pool.execute(new Runnable() {
			@Override
			public void run() {

				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						text);
				GuideGoodsResp resp = null;
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, GuideGoodsResp.class);
				}
				// Receives null when no reply text came back; a non-null text is parsed as
				// GuideGoodsResp.
				back.callBack(resp);
			}
		});

	}

}
