/*
 * Sends a goods visit-statistics request for one goods number through the common request cycle.
 * asyncObtainGoodsActionCount builds a GoodsActionCountReq, serializes and logs it, then queues a
 * Runnable on HttpThreadPool. That task posts the text, decodes any reply into
 * GoodsActionCountResp and passes it, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsActionCountReq;
import com.ixtelin.client.model.message.GoodsActionCountReqBody;
import com.ixtelin.client.model.message.GoodsActionCountReqHead;
import com.ixtelin.client.model.message.GoodsActionCountResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsActionCountService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：GoodsActionCountServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：访问统计访问接口实现 
 */
public class GoodsActionCountServiceImpl implements GoodsActionCountService {
  /**
   * Each call formats new Date() with this pattern, so two requests in the same second share a
   * timestamp, but the UUID next to it still differs per request.
   */
  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  public GoodsActionCountServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainGoodsActionCount(int goodsSysNo,final ServiceCallBack<GoodsActionCountResp> callBack) {
    // 请求头
    GoodsActionCountReqHead head = new GoodsActionCountReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    GoodsActionCountReqBody body = new GoodsActionCountReqBody(goodsSysNo);
    // 生成请求
    GoodsActionCountReq req = new GoodsActionCountReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsActionCount text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        GoodsActionCountResp resp = null;
        // Every service in these files posts to the same SystemInfo.CLIENT_URL; only the
        // serialized request type and body differ.
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, GoodsActionCountResp.class);
        }
        callBack.callBack(resp);
      }
    });

  }

}
