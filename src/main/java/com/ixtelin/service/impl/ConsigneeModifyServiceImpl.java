/*
 * Sends a whole changed address asynchronously. The Consignee goes into the body and the request
 * becomes text on the calling thread. A task on the shared HttpThreadPool then posts that text and
 * passes the parsed ConsigneeModifyResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeModifyReq;
import com.ixtelin.client.model.message.ConsigneeModifyReqBody;
import com.ixtelin.client.model.message.ConsigneeModifyReqHead;
import com.ixtelin.client.model.message.ConsigneeModifyResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ConsigneeModifyService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Sends a changed address, whole.
 */
public class ConsigneeModifyServiceImpl implements ConsigneeModifyService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ConsigneeModifyServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainConsigneeModify(Consignee consignee, final ServiceCallBack<ConsigneeModifyResp> callBack) {
		ConsigneeModifyReqHead head = new ConsigneeModifyReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		ConsigneeModifyReqBody body = new ConsigneeModifyReqBody(consignee);
		// The text is made before the task is queued, so the address is sent as it stands at this
		// call even if the caller edits it afterwards.
		final String text = MsgUtil.obj2Str(new ConsigneeModifyReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainConsigneeModify text = " + text);

		// The task waits in the pool's queue while all its threads are busy, so this call returns
		// at once.
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				ConsigneeModifyResp resp = null;
				if (result != null) {
					resp = MsgUtil.str2Obj(result, ConsigneeModifyResp.class);
				}

				callBack.callBack(resp);
			}
		});
	}

}
