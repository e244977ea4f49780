/*
 * Builds a share request from a Share object on the caller's thread, then posts it and parses the
 * reply on a pool thread, handing the ShareResp, or null when no reply text comes back, to the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ShareReq;
import com.ixtelin.client.model.message.ShareReqBody;
import com.ixtelin.client.model.message.ShareReqHead;
import com.ixtelin.client.model.message.ShareResp;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ShareService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ShareServiceImpl implements ShareService {
	
	/**
	 * Gives a 14-character timestamp: a four-digit year, then two digits each for month, day,
	 * 24-hour hour, minute and second.
	 */
	private final static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ShareServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}
	@Override
	public void asyncObtainShare(Share share, final ServiceCallBack<ShareResp> back) {
		// Each request header carries a new random UUID and the current time in the format above.
		ShareReqHead header = new ShareReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		ShareReqBody body = new ShareReqBody(share);
		final String text = MsgUtil.obj2Str(new ShareReq(header, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainshare text = " + text);
		
		// Only the network call and parsing run in the pool; the callback fires on that pool
		// thread, not the caller's.
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String s = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ShareResp resp = s != null ? MsgUtil.str2Obj(s, ShareResp.class)
						: null;
				back.callBack(resp);
			}
		});
	}

}
