/*
 * Deletes one address by id without blocking. The request is built and turned into text on the
 * calling thread. A task on the shared HttpThreadPool posts it and hands the parsed
 * ConsigneeDelResp, or null when no text came back, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeDelReq;
import com.ixtelin.client.model.message.ConsigneeDelReqBody;
import com.ixtelin.client.model.message.ConsigneeDelReqHead;
import com.ixtelin.client.model.message.ConsigneeDelResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ConsigneeDelService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Deletes one address by its id.
 */
public class ConsigneeDelServiceImpl implements ConsigneeDelService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ConsigneeDelServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainConsigneeDel(int consigneeId, final ServiceCallBack<ConsigneeDelResp> callBack) {
		ConsigneeDelReqHead head = new ConsigneeDelReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		// Only the id travels in the body; it is sent as given, and nothing here checks its range.
		ConsigneeDelReqBody body = new ConsigneeDelReqBody(consigneeId);
		final String text = MsgUtil.obj2Str(new ConsigneeDelReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainConsigneeDel text = " + text);

		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				ConsigneeDelResp resp = null;
				if (result != null) {
					resp = MsgUtil.str2Obj(result, ConsigneeDelResp.class);
				}

				// The callback runs on a pool thread once postRequest has returned, whether or not
				// a reply was parsed.
				callBack.callBack(resp);
			}
		});
	}

}
