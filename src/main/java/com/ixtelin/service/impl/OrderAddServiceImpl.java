/*
 * Sends an order-add request to the client endpoint, for either one Order or a list of them, and
 * hands the parsed reply to a callback. Both overloads follow the same path. Each builds a head
 * and a body and serializes them on the caller's thread, then queues a task on the shared HTTP
 * pool that posts the text, parses any reply and calls back on that pool thread. The two differ
 * only in which body constructor they use.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.OrderAddReq;
import com.ixtelin.client.model.message.OrderAddReqBody;
import com.ixtelin.client.model.message.OrderAddReqHead;
import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.OrderAddService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class OrderAddServiceImpl implements OrderAddService {
	private HttpThreadPool pool = null;
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

	public OrderAddServiceImpl(HttpThreadPool httpThreadPool){
		pool = httpThreadPool;
	}

	@Override
	public void asyncObtainOrderAdd(Order order, final ServiceCallBack<OrderAddResp> callBack) {
		OrderAddReqHead head=new OrderAddReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		// Single-order body; the order is turned into text before this method returns, so later
		// edits to the object are not sent.
		OrderAddReqBody body = new OrderAddReqBody(order);

		final String text=MsgUtil.obj2Str(new OrderAddReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainOrderAdd text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				OrderAddResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, OrderAddResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

	/**
	 * List overload; it shares the head, the endpoint and the reply type with the single-order
	 * one.
	 */
	@Override
	public void asyncObtainOrderAdd(List<Order> list, final ServiceCallBack<OrderAddResp> callBack) {
		OrderAddReqHead head=new OrderAddReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		OrderAddReqBody body = new OrderAddReqBody(list);

		final String text = MsgUtil.obj2Str(new OrderAddReq(head, body));
		Log.d(SystemInfo.LOG_TAG, "asyncObtainOrderAdd llist text = " + text);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				OrderAddResp resp = null;
				String respText = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				if(respText != null){
					resp = MsgUtil.str2Obj(respText, OrderAddResp.class);
				}
				callBack.callBack(resp);
			}
		});
	}

}
