/*
 * Asks for attached gifts for a set of goods. Two integer lists, goods numbers and attached
 * numbers, go into GoodsAttachedReqBody, and the request is serialized and logged. A pooled
 * Runnable posts it to CLIENT_URL, parses a GoodsAttachedResp and delivers it, or null, to the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsAttachedReq;
import com.ixtelin.client.model.message.GoodsAttachedReqBody;
import com.ixtelin.client.model.message.GoodsAttachedReqHead;
import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsAttachedService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：GoodsAttachedServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：赠品访问接口实现 
 */
public class GoodsAttachedServiceImpl implements GoodsAttachedService {

  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  public GoodsAttachedServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  /**
   * Both lists go into the body in the order goods numbers, then attached numbers. obj2Str fixes
   * the request text before the task is queued, so later edits to the lists do not reach the
   * network.
   */
  @Override
  public void asyncObtainGoodsAttached(List<Integer> listGoodsSysNo, List<Integer> listAttachedSysNo, final ServiceCallBack<GoodsAttachedResp> callBack) {
    // 请求头
    GoodsAttachedReqHead head = new GoodsAttachedReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    GoodsAttachedReqBody body = new GoodsAttachedReqBody(listGoodsSysNo,listAttachedSysNo);
    // 生成请求
    GoodsAttachedReq req = new GoodsAttachedReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsAttached text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        GoodsAttachedResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        // A null reply skips str2Obj, and the callback receives null.
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, GoodsAttachedResp.class);
        }
        callBack.callBack(resp);
      }
    });

  }

}
