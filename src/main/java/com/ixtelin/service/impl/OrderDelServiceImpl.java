/*
 * Sends a delete request for order ids to the client endpoint and hands the parsed reply to a
 * callback. One overload takes a list of ids, the other a single int id. Each builds its own body,
 * serializes the request on the caller's thread and queues a task on the shared HTTP pool. That
 * task posts the text, parses a non-null reply and calls back on the pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.OrderDelReq;
import com.ixtelin.client.model.message.OrderDelReqBody;
import com.ixtelin.client.model.message.OrderDelReqHead;
import com.ixtelin.client.model.message.OrderDelResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.OrderDelService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class OrderDelServiceImpl implements OrderDelService {
	private HttpThreadPool pool = null;
	/**
	 * Shared by all instances; its stamp is local time to the second, so two requests in the same
	 * second carry the same stamp and only the UUID tells them apart.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public OrderDelServiceImpl(HttpThreadPool httpThreadPool) {
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainShoppingCartDelCart(List<Integer> idList, final ServiceCallBack<OrderDelResp> callBack) {
		OrderDelReqHead head = new OrderDelReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		OrderDelReqBody body = new OrderDelReqBody(idList);
		final String text = MsgUtil.obj2Str(new OrderDelReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainShoppingCartDelCart text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				OrderDelResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				// A null reply text skips parsing, and the callback is still invoked, with null.
				if (null != respText) {
					resp = MsgUtil.str2Obj(respText, OrderDelResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

	@Override
	public void asyncObtainShoppingCartDelCart(int id, final ServiceCallBack<OrderDelResp> callBack) {
		OrderDelReqHead head = new OrderDelReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		OrderDelReqBody body = new OrderDelReqBody(id);
		final String text = MsgUtil.obj2Str(new OrderDelReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainShoppingCartDelCart text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				OrderDelResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if (null != respText) {
					resp = MsgUtil.str2Obj(respText, OrderDelResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}
}
