/*
 * Submits user feedback. A type code and message text go into FeedBackReqBody alongside a header
 * carrying the protocol version, a new UUID and the current time. The serialized FeedBackReq is
 * logged and then posted to CLIENT_URL from a task on the shared pool, and the parsed FeedBackResp
 * comes back through the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.FeedBackReq;
import com.ixtelin.client.model.message.FeedBackReqBody;
import com.ixtelin.client.model.message.FeedBackReqHead;
import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.FeedBackService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：FeedBackServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：意见反馈访问接口实现 
 */
public class FeedBackServiceImpl implements FeedBackService {
  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  public FeedBackServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  /**
   * message is put into the body as given, with no length or null check here before obj2Str runs.
   */
  @Override
  public void asyncObtainFeedBack(int type, String message,
      final ServiceCallBack<FeedBackResp> callBack) {
    // 请求头
    FeedBackReqHead head = new FeedBackReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    FeedBackReqBody body = new FeedBackReqBody(type, message);
    // 生成请求
    FeedBackReq req = new FeedBackReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainFeedBack text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        // resp starts as null, so when postRequest yields nothing the callback is still called,
        // with null, rather than skipped.
        FeedBackResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, FeedBackResp.class);
        }
        callBack.callBack(resp);
      }
    });

  }

}
