/*
 * Fetches hot search terms from the server. The request has a head of version, random id and
 * timestamp, and an empty body. It is serialized on the caller's thread and posted from a pool
 * task to SystemInfo.CLIENT_URL. The parsed HotSearchResp, or null, is then handed to the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.HotSearchReq;
import com.ixtelin.client.model.message.HotSearchReqBody;
import com.ixtelin.client.model.message.HotSearchReqHead;
import com.ixtelin.client.model.message.HotSearchResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.HotSearchService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 热门搜索服务
 * 
 */
public class HotSearchServiceImpl implements HotSearchService {
	
	/**
	 * Static, so all instances share one formatter; its output is 14 digits running from year down
	 * to seconds.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
	"yyyyMMddHHmmss", Locale.US);

	/** 线程池 */
	private HttpThreadPool pool = null;

	public HotSearchServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	public void asyncObtainHotSearch(final ServiceCallBack<HotSearchResp> back) {
		HotSearchReqHead head = new HotSearchReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(),
				format.format(new Date()),null);
		// The body carries no parameters.
		HotSearchReqBody body = new HotSearchReqBody();
		HotSearchReq req = new HotSearchReq(head,body);
		
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainAdinfo text = "+text);
		
		pool.execute(new Runnable() {
			@Override
			public void run() {
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL,text);
				HotSearchResp resp =null;
				if(respText != null){
					resp = MsgUtil.str2Obj(respText,HotSearchResp.class);
				}
				// back must not be null, because the task dereferences it even when the reply is
				// null.
				back.callBack(resp);
			}
		});
	}	
}
