/*
 * Sends the given version string to the client URL and hands back the server's UpdateVersionResp
 * through a callback. Serializing happens on the calling thread; posting, parsing and the callback
 * happen on a pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.UpdateVersionReq;
import com.ixtelin.client.model.message.UpdateVersionReqBody;
import com.ixtelin.client.model.message.UpdateVersionReqHead;
import com.ixtelin.client.model.message.UpdateVersionResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.UpdateVersionService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UpdateVersionServiceImpl implements UpdateVersionService
{
	/**
	 * One static formatter shared by all instances; its pattern yields digits only, year down to
	 * second, with Locale.US fixing the digit characters.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;
	
	public UpdateVersionServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainUpdateVersion(String version,final ServiceCallBack<UpdateVersionResp> callBack) {
		// The head pairs the protocol version with a new random UUID and the current time, so two
		// calls are told apart even if their bodies match.
		UpdateVersionReqHead head = new UpdateVersionReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		UpdateVersionReqBody body = new UpdateVersionReqBody(version);
		final String text = MsgUtil.obj2Str(new UpdateVersionReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainUpdateVersion text = " + text);

		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				
				UpdateVersionResp  myInfoResp = null;
				// A null reply skips parsing and leaves the response null for the callback.
				if(result != null){
					myInfoResp = MsgUtil.str2Obj(result, UpdateVersionResp.class);
				}
				
				// Called exactly once per task, on the pool thread, whether or not a reply
				// arrived.
				callBack.callBack(myInfoResp);
				
			}
		});
		
	}

}
