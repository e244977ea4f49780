/*
 * Sends a search for a key and paging parameters to SystemInfo.CLIENT_URL through the
 * HttpThreadPool, following the same flow as the other request services. The request is built and
 * serialized on the caller's thread and logged at debug level. The task then posts it, parses the
 * reply into a SearchResp and passes that to the callback from the pool thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.SearchReq;
import com.ixtelin.client.model.message.SearchReqBody;
import com.ixtelin.client.model.message.SearchReqHead;
import com.ixtelin.client.model.message.SearchResp;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.SearchService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class SearchServiceImpl implements SearchService {
	private HttpThreadPool pool = null;
	/**
	 * This formatter is static, so all instances share it for the 14-digit send-time stamp in each
	 * head.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	public SearchServiceImpl(HttpThreadPool pool) {
		this.pool = pool;
	}

	@Override
	public void asyncObtainSearch(String searchKey, Page searchParam,
			final ServiceCallBack<SearchResp> callBack) {
		SearchReqHead head = new SearchReqHead(SystemInfo.PRO_VERSION, UUID
				.randomUUID().toString(), format.format(new Date()), null);
		// The Page is serialized inside the body, so its paging values travel with the search key
		// in the JSON text.
		SearchReqBody body = new SearchReqBody(searchKey, searchParam);
		String text = MsgUtil.obj2Str(new SearchReq(head, body));

		// Logs the full serialized request, search key and paging included, before it is queued.
		Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo text = " + text);
		final String textFin = text;
		pool.execute(new Runnable() {

			@Override
			public void run() {
				SearchResp resp = null;
				String result = HttpEngine.postRequest(SystemInfo.CLIENT_URL,
						textFin);
				if (result != null) {
					resp = MsgUtil.str2Obj(result, SearchResp.class);
				}
				// This call runs on the pool thread, so any UI work in the callback has to be
				// posted back to the main thread.
				callBack.callBack(resp);

			}
		});
	}

}
