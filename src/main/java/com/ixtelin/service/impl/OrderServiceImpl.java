/*
 * Fetches one order by id from the client endpoint and returns the parsed reply through a callback
 * run on a thread of the shared HTTP pool. The request is serialized and logged before the task is
 * queued, and the post itself happens inside that task.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.OrderReq;
import com.ixtelin.client.model.message.OrderReqBody;
import com.ixtelin.client.model.message.OrderReqHead;
import com.ixtelin.client.model.message.OrderResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.OrderService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class OrderServiceImpl implements OrderService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public OrderServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainOrder(int id, final ServiceCallBack<OrderResp> callBack) {
		OrderReqHead head=new OrderReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		// The body carries only the order id.
		OrderReqBody body = new OrderReqBody(id);

		final String text=MsgUtil.obj2Str(new OrderReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainOrder text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				OrderResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, OrderResp.class);
				}
				// Reached once per run of the task, with null when postRequest gave no text.
				callBack.callBack(resp);
			}
		});
	}

}
