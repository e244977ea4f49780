/*
 * Sends cart order-deletion requests, either for a list of item ids or for a single id. Both
 * overloads build the same head, pick the matching ShoppingCartOrderDelReqBody constructor,
 * serialize with MsgUtil and post to SystemInfo.CLIENT_URL on the constructor's HttpThreadPool.
 * Each call gets its own random UUID and timestamp in the head. Its callback is invoked from the
 * pooled task with the parsed ShoppingCartOrderDelResp, or with null when the post returns null.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ShoppingCartOrderDelReq;
import com.ixtelin.client.model.message.ShoppingCartOrderDelReqBody;
import com.ixtelin.client.model.message.ShoppingCartOrderDelReqHead;
import com.ixtelin.client.model.message.ShoppingCartOrderDelResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.ShoppingCartOrderDelService;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ShoppingCartOrderDelServiceImpl implements ShoppingCartOrderDelService {

	/**
	 * Fourteen-digit yyyyMMddHHmmss stamp in the device's default time zone; Locale.US keeps the
	 * output independent of the device's language settings.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
			Locale.US);

	private HttpThreadPool pool = null;

	public ShoppingCartOrderDelServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainShoppingCartOrderDel(List<Integer> itemIdList,
			ServiceCallBack<ShoppingCartOrderDelResp> back) {
		// head
		ShoppingCartOrderDelReqHead head = new ShoppingCartOrderDelReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()),null);
		// body
		ShoppingCartOrderDelReqBody body = new ShoppingCartOrderDelReqBody(itemIdList);
		// ShoppingCartOrderDelReq
		ShoppingCartOrderDelReq req = new ShoppingCartOrderDelReq(head, body);
		
		// Converted to text before queuing, so the list is read now and later changes to
		// itemIdList are not sent.
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainShoppingCartDelCart text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ShoppingCartOrderDelResp resp = respContent == null ? null : MsgUtil.str2Obj(
						respContent, ShoppingCartOrderDelResp.class);
				back.callBack(resp);
			}
		});
	}


	@Override
	public void asyncObtainShoppingCartOrderDel(int itemId,
			ServiceCallBack<ShoppingCartOrderDelResp> back) {
		// head
		ShoppingCartOrderDelReqHead head = new ShoppingCartOrderDelReqHead(
				SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()),null);
		// body
		ShoppingCartOrderDelReqBody body = new ShoppingCartOrderDelReqBody(itemId);
		// ShoppingCartOrderDelReq
		ShoppingCartOrderDelReq req = new ShoppingCartOrderDelReq(head, body);
		
		// Mirrors the list overload step for step, so changes to the head or the posting logic
		// must be made in both methods.
		final String text = MsgUtil.obj2Str(req);
		Log.d(SystemInfo.LOG_TAG,"asyncObtainShoppingCartDelCart text = "+text);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				String respContent = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
				ShoppingCartOrderDelResp resp = respContent == null ? null : MsgUtil.str2Obj(
						respContent, ShoppingCartOrderDelResp.class);
				back.callBack(resp);
			}
		});
	}
}
