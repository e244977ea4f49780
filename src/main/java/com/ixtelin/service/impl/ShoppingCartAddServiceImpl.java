/*
 * Builds a cart-add request from a user id and order list, serializes it with MsgUtil and posts it
 * to SystemInfo.CLIENT_URL through the HttpThreadPool given to the constructor. Posting, parsing
 * into ShoppingCartAddResp and the callback all run inside the pooled task, and a null post result
 * reaches the callback as null.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ShoppingCartAddReq;
import com.ixtelin.client.model.message.ShoppingCartAddReqBody;
import com.ixtelin.client.model.message.ShoppingCartAddReqHead;
import com.ixtelin.client.model.message.ShoppingCartAddResp;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ShoppingCartAddService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ShoppingCartAddServiceImpl implements ShoppingCartAddService {

	/**
	 * Shared across calls; yields fourteen digits (year, month, day, 24-hour hour, minute, second)
	 * in the device's default time zone.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public ShoppingCartAddServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainShoppingCartAddCart(int userId, List<Order> orderList,
			ServiceCallBack<ShoppingCartAddResp> back) {
		// head
		ShoppingCartAddReqHead head = new ShoppingCartAddReqHead(SystemInfo.PRO_VERSION,
				UUID.randomUUID().toString(), format.format(new Date()), null);
		// body
		ShoppingCartAddReqBody body = new ShoppingCartAddReqBody(userId, orderList);
		// ShoppingCartAddReq
		final ShoppingCartAddReq req = new ShoppingCartAddReq(head, body);
		// Serialized on the calling thread before the task is queued, so later edits to orderList
		// do not change what is sent.
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainShoppingCartAddCart text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ShoppingCartAddResp resp = respContent == null ? null : MsgUtil.str2Obj(
						respContent, ShoppingCartAddResp.class);
				back.callBack(resp);
			}
		});
	}
}
