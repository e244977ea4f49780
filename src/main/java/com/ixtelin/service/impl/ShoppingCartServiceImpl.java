/*
 * Fetches a user's shopping cart. The user id goes into a ShoppingCartReq whose head holds a fresh
 * UUID and a yyyyMMddHHmmss timestamp, and the request is serialized with MsgUtil on the calling
 * thread. The pooled task then posts it to SystemInfo.CLIENT_URL, parses the reply into
 * ShoppingCartResp and hands it to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ShoppingCartReq;
import com.ixtelin.client.model.message.ShoppingCartReqBody;
import com.ixtelin.client.model.message.ShoppingCartReqHead;
import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ShoppingCartService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ShoppingCartServiceImpl implements ShoppingCartService {

	/**
	 * One formatter for all calls, in the device's default time zone, producing fourteen digits
	 * with no separators.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public ShoppingCartServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainShoppingCart(int userId, ServiceCallBack<ShoppingCartResp> back) {
		// head
		ShoppingCartReqHead head = new ShoppingCartReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID()
				.toString(), format.format(new Date()), null);
		// body
		ShoppingCartReqBody body = new ShoppingCartReqBody(userId);
		final ShoppingCartReq req = new ShoppingCartReq(head, body);
		
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainShoppingCart text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				// A null result here skips parsing, so the callback then receives null rather than
				// a response object.
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ShoppingCartResp resp = respContent == null ? null : MsgUtil.str2Obj(
						respContent, ShoppingCartResp.class);
				back.callBack(resp);
			}
		});
	}
}
