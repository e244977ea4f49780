/*
 * Asks the client endpoint for the material types under one first-level style id and delivers the
 * parsed reply through a callback. The request text is fixed before the task is queued, and the
 * callback fires on a pool thread rather than the caller's thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.MaterialTypeReq;
import com.ixtelin.client.model.message.MaterialTypeReqBody;
import com.ixtelin.client.model.message.MaterialTypeReqHead;
import com.ixtelin.client.model.message.MaterialTypeResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.MaterialTypeService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class MaterialTypeServiceImpl implements MaterialTypeService {
	private HttpThreadPool pool = null;
	/**
	 * Locale.US keeps the yyyyMMddHHmmss stamp in Latin digits whatever the device locale is.
	 */
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public MaterialTypeServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainMaterialType(int styleFirstId, final ServiceCallBack<MaterialTypeResp> callBack) {
		MaterialTypeReqHead head=new MaterialTypeReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		MaterialTypeReqBody body = new MaterialTypeReqBody();
		body.setStyleFirstId(styleFirstId);

		// Serializing here, before execute, means the task only captures the finished string; text
		// and callBack are final so the anonymous Runnable can use them.
		final String text=MsgUtil.obj2Str(new MaterialTypeReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainMaterialType text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				MaterialTypeResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, MaterialTypeResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

}
