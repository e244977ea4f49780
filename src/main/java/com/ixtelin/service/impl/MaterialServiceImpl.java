/*
 * Posts a material query, built from a first-level style id, a type and a page, to the client
 * endpoint and passes the parsed reply to a callback. Building and serializing happen on the
 * caller's thread. The post and the parsing then run as one task on the shared HTTP pool, and the
 * callback runs on that pool's thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.MaterialReq;
import com.ixtelin.client.model.message.MaterialReqBody;
import com.ixtelin.client.model.message.MaterialReqHead;
import com.ixtelin.client.model.message.MaterialResp;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.MaterialService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class MaterialServiceImpl implements MaterialService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public MaterialServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainMaterial(int styleFirstId, int type, Page page, final ServiceCallBack<MaterialResp> callBack) {
		// Head holds the protocol version, a new random UUID per request and the current time as
		// 14 digits, year to second.
		MaterialReqHead head=new MaterialReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		MaterialReqBody body = new MaterialReqBody();
		body.setType(type);
		body.setPage(page);
		body.setStyleFirstId(styleFirstId);
		final String text=MsgUtil.obj2Str(new MaterialReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainMaterial text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				MaterialResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// When the post yields no text, resp stays null and the callback still runs, so
				// callers must handle a null reply.
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, MaterialResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

}
