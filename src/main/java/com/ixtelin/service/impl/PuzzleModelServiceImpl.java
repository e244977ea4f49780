/*
 * Requests puzzle model data, using the MadePuzzle message types, from the client endpoint and
 * delivers the parsed reply through a callback. Only the head varies between calls, since the body
 * is built with no arguments. The network work runs on the shared HTTP pool thread that also
 * invokes the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.MadePuzzleReq;
import com.ixtelin.client.model.message.MadePuzzleReqBody;
import com.ixtelin.client.model.message.MadePuzzleReqHead;
import com.ixtelin.client.model.message.MadePuzzleResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.PuzzleModelService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class PuzzleModelServiceImpl implements PuzzleModelService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	/**
	 * The pool is passed in rather than created here, so this service queues onto whatever pool
	 * the caller shares with it.
	 */
	public PuzzleModelServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainPuzzleModel(final ServiceCallBack<MadePuzzleResp> callBack) {
		MadePuzzleReqHead head=new MadePuzzleReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		MadePuzzleReqBody body = new MadePuzzleReqBody();

		final String text = MsgUtil.obj2Str(new MadePuzzleReq(head,body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainPuzzleModel text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				MadePuzzleResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, MadePuzzleResp.class);
				}
				// The callback receives null when postRequest returned null.
				callBack.callBack(resp);
			}
		});
	}

}
