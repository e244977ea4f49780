/*
 * Posts one comment asynchronously. The Comment is wrapped in a body and the request is turned
 * into text with MsgUtil. A task on the shared HttpThreadPool sends that text and hands the parsed
 * CommentResp, or null, to the callback on a pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.CommentReq;
import com.ixtelin.client.model.message.CommentReqBody;
import com.ixtelin.client.model.message.CommentReqHead;
import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.CommentService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Posts one comment on a goods.
 */
public class CommentServiceImpl implements CommentService {

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
	private HttpThreadPool pool = null;

	public CommentServiceImpl(HttpThreadPool pool) {
		super();
		this.pool = pool;
	}

	@Override
	public void asyncObtainComment(Comment comment, final ServiceCallBack<CommentResp> callBack) {
		CommentReqHead head = new CommentReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
		CommentReqBody body = new CommentReqBody(comment);
		// The text is fixed here, before queueing, so changes made to the Comment after this call
		// do not reach the server.
		final String text = MsgUtil.obj2Str(new CommentReq(head, body));

		Log.d(SystemInfo.LOG_TAG, "asyncObtainComment text = " + text);

		pool.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);

				CommentResp resp = null;
				// Only non-null text is parsed; otherwise resp stays null and the callback is
				// still invoked with null.
				if (result != null) {
					resp = MsgUtil.str2Obj(result, CommentResp.class);
				}

				callBack.callBack(resp);
			}
		});
	}

}
