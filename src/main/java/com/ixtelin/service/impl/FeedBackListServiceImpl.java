/*
 * Queries the feedback list one page at a time. asyncObtainFeedBackList places the caller's Page
 * object in the request body, serializes the whole FeedBackListReq, logs it and queues a Runnable
 * on the pool. That task posts the text to CLIENT_URL, decodes any reply as FeedBackListResp and
 * passes it to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.FeedBackListReq;
import com.ixtelin.client.model.message.FeedBackListReqBody;
import com.ixtelin.client.model.message.FeedBackListReqHead;
import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.FeedBackListService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：FeedBackListServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：意见反馈查询访问接口实现 
 */
public class FeedBackListServiceImpl implements FeedBackListService {


  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  public FeedBackListServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  /**
   * page goes into the body unchanged, and what it holds when obj2Str runs is what gets sent,
   * because serialization finishes before the task is queued.
   */
  @Override
  public void asyncObtainFeedBackList(Page page,
      final ServiceCallBack<FeedBackListResp> callBack) {
    // 请求头
    FeedBackListReqHead head = new FeedBackListReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    FeedBackListReqBody body = new FeedBackListReqBody(page);
    // 生成请求
    FeedBackListReq req = new FeedBackListReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainFeedBack text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        FeedBackListResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, FeedBackListResp.class);
        }
        // Called exactly once per task; a null argument means the post yielded no reply text.
        callBack.callBack(resp);
      }
    });

  }

}
