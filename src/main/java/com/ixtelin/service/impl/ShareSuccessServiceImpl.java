/*
 * Same flow as the share request, for the share-success message: it serialises a ShareSuccessReq
 * built from a Share object, posts it from a pool thread, and passes the parsed ShareSuccessResp,
 * or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ShareSuccessReq;
import com.ixtelin.client.model.message.ShareSuccessReqBody;
import com.ixtelin.client.model.message.ShareSuccessReqHead;
import com.ixtelin.client.model.message.ShareSuccessResp;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ShareSuccessService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ShareSuccessServiceImpl implements ShareSuccessService {

	private final static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ShareSuccessServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}
	@Override
	public void asyncObtainShareSuccess(Share share, final ServiceCallBack<ShareSuccessResp> back) {
		// The header gets a fresh UUID and a yyyyMMddHHmmss timestamp taken when this method is
		// called, not when the post runs.
		ShareSuccessReqHead header = new ShareSuccessReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		ShareSuccessReqBody body = new ShareSuccessReqBody(share);
		final String text = MsgUtil.obj2Str(new ShareSuccessReq(header, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainshare text = " + text);
		
		// The text is fixed before the task is queued, so later changes to share do not alter what
		// is sent.
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String s = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// A null reply string skips parsing and reaches the callback as a null response.
				ShareSuccessResp resp = s != null ? MsgUtil.str2Obj(s, ShareSuccessResp.class)
						: null;
				back.callBack(resp);
			}
		});
	}

}
