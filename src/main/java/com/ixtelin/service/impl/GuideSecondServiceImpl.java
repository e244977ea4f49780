/*
 * Loads the second-level labels under a given first-level id. The head carries a version, a random
 * id and a timestamp, and the body holds firstId. A pool task posts the serialized text to
 * SystemInfo.CLIENT_URL and passes the parsed GuideSecondResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuideSecondReq;
import com.ixtelin.client.model.message.GuideSecondReqBody;
import com.ixtelin.client.model.message.GuideSecondReqHead;
import com.ixtelin.client.model.message.GuideSecondResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuideSecondService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 获得二级的所有标签
 * 
 */
public class GuideSecondServiceImpl implements GuideSecondService {
	

	/**
	 * Used on the calling thread before the task is queued, so the timestamp records when the
	 * request was built, not when it was sent.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);
	
	/** 线程池 */
	private HttpThreadPool pool = null;

	public GuideSecondServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainGuideSecond(int firstId,
			final ServiceCallBack<GuideSecondResp> back) {

		final GuideSecondReqHead head = new GuideSecondReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()),null);
		// firstId is the only caller input in the request, and it is not checked here.
		final GuideSecondReqBody body = new GuideSecondReqBody(firstId);
		final GuideSecondReq req =new GuideSecondReq(head,body);
		
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG, "asyncObtainSecond text = " + text);
		
		pool.execute(new Runnable() {
			@Override
			public void run() {

				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				GuideSecondResp secondResp = null;
				if(respText != null){
					secondResp = MsgUtil.str2Obj(respText, GuideSecondResp.class);
				}
				// Runs inside the pooled task after the post returns; a null reply text reaches
				// the callback as a null response.
				back.callBack(secondResp);
			}
		});

	}

	
}
