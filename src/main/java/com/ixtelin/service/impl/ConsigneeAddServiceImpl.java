/*
 * Adds an address asynchronously. The Consignee is wrapped in a request whose text is built on the
 * calling thread. A task on the shared HttpThreadPool then posts it to SystemInfo.CLIENT_URL and
 * passes the parsed ConsigneeAddResp to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeAddReq;
import com.ixtelin.client.model.message.ConsigneeAddReqBody;
import com.ixtelin.client.model.message.ConsigneeAddReqHead;
import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ConsigneeAddService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Adds an address; the reply carries it with its new id.
 */
public class ConsigneeAddServiceImpl implements ConsigneeAddService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public ConsigneeAddServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainConsigneeAdd(Consignee consignee, final ServiceCallBack<ConsigneeAddResp> callBack) {
		// Each request carries a new random UUID and the send time as yyyyMMddHHmmss in Locale.US.
		ConsigneeAddReqHead head = new ConsigneeAddReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		ConsigneeAddReqBody body = new ConsigneeAddReqBody(consignee);
		// Serializing before execute freezes the address as it is now, so edits made to consignee
		// after this call are not sent.
		final String text = MsgUtil.obj2Str(new ConsigneeAddReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainConsigneeAdd text = " + text);

		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				ConsigneeAddResp resp = null;
				if (result != null) {
					// No reply text leaves resp null, and the callback gets it on a pool thread,
					// so UI work must move to the main thread.
					resp = MsgUtil.str2Obj(result, ConsigneeAddResp.class);
				}

				callBack.callBack(resp);
			}
		});
	}

}
