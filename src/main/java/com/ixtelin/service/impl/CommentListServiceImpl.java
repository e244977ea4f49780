/*
 * Fetches the comments of one goods id asynchronously. The request text is built on the calling
 * thread and captured by a task that the shared HttpThreadPool runs. That task posts it to
 * SystemInfo.CLIENT_URL and passes the parsed CommentListResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.CommentListReq;
import com.ixtelin.client.model.message.CommentListReqBody;
import com.ixtelin.client.model.message.CommentListReqHead;
import com.ixtelin.client.model.message.CommentListResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.CommentListService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Asks for the comments of one goods.
 */
public class CommentListServiceImpl implements CommentListService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public CommentListServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainCommentList(int goodsId, final ServiceCallBack<CommentListResp> callBack) {
		// The head is filled per call with SystemInfo.PRO_VERSION, a new random UUID and the send
		// time formatted as yyyyMMddHHmmss.
		CommentListReqHead head = new CommentListReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		CommentListReqBody body = new CommentListReqBody(goodsId);
		final String text = MsgUtil.obj2Str(new CommentListReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainCommentList text = " + text);

		pool.execute(new Runnable() {

			@Override
			public void run() {
				// This blocks the pool thread until postRequest returns, which is why the work is
				// queued instead of run by the caller.
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				CommentListResp resp = null;
				if (result != null) {
					resp = MsgUtil.str2Obj(result, CommentListResp.class);
				}

				callBack.callBack(resp);
			}
		});
	}

}
