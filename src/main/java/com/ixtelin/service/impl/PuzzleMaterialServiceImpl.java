/*
 * Requests puzzle material from the client endpoint and passes the parsed reply to a callback. The
 * body is built with no arguments and nothing set on it, so only the head changes between calls.
 * The post and the parsing run as a task on the shared HTTP pool, which also runs the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.PuzzleMaterialReq;
import com.ixtelin.client.model.message.PuzzleMaterialReqBody;
import com.ixtelin.client.model.message.PuzzleMaterialReqHead;
import com.ixtelin.client.model.message.PuzzleMaterialResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.PuzzleMaterialService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class PuzzleMaterialServiceImpl implements PuzzleMaterialService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public PuzzleMaterialServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainPuzzleMaterial(final ServiceCallBack<PuzzleMaterialResp> callBack) {
		// Each call gets a new random UUID and the current time, year to second, in the head.
		PuzzleMaterialReqHead head=new PuzzleMaterialReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		PuzzleMaterialReqBody body = new PuzzleMaterialReqBody();

		final String text=MsgUtil.obj2Str(new PuzzleMaterialReq(head,body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainFeedBack text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				PuzzleMaterialResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// Parsing is attempted only when the post returned text; otherwise resp remains
				// null.
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, PuzzleMaterialResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

}
