/*
 * Submits a password change for a customer id with the two password strings npsd and opsd, and
 * reports the parsed reply through a callback. The body is serialized on the calling thread. The
 * post runs later on the shared HTTP pool, whose thread also invokes the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ModifyPsdReq;
import com.ixtelin.client.model.message.ModifyPsdReqBody;
import com.ixtelin.client.model.message.ModifyPsdReqHead;
import com.ixtelin.client.model.message.ModifyPsdResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ModifyPsdService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ModifyPsdServiceImpl implements ModifyPsdService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public ModifyPsdServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainModifyPsd(int custId, String npsd, String opsd, final ServiceCallBack<ModifyPsdResp> callBack) {
		ModifyPsdReqHead head = new ModifyPsdReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		ModifyPsdReqBody body = new ModifyPsdReqBody(custId, npsd, opsd);

		final String text = MsgUtil.obj2Str(new ModifyPsdReq(head, body));
		// the request text carries both passwords, so it is not logged
		Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo");
		pool.execute(new Runnable() {
			@Override
			public void run() {
				ModifyPsdResp resp = null;
				// postRequest runs inside the queued task, so the method returns without waiting
				// for the server's answer.
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					// Only non-null reply text is parsed; otherwise the callback gets null.
					resp = MsgUtil.str2Obj(respText, ModifyPsdResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

}
