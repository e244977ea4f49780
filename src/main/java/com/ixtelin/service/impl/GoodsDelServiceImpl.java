/*
 * Sends a product-deletion request for productSysNo through the shared request cycle. A
 * GoodsDelReq with a versioned, UUID-tagged, timestamped header is serialized and logged. A
 * Runnable on HttpThreadPool then posts it to CLIENT_URL, decodes the reply as GoodsDelResp and
 * calls back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsDelReq;
import com.ixtelin.client.model.message.GoodsDelReqBody;
import com.ixtelin.client.model.message.GoodsDelReqHead;
import com.ixtelin.client.model.message.GoodsDelResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsDelService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：GoodsDelServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：商品删除接口实现 
 */
public class GoodsDelServiceImpl implements GoodsDelService {

  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  /**
   * The pool is stored without validation; a null pool makes asyncObtainGoodsDel throw
   * NullPointerException at execute.
   */
  public GoodsDelServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainGoodsDel(int productSysNo,
      final ServiceCallBack<GoodsDelResp> callBack) {
    // 请求头
    GoodsDelReqHead head = new GoodsDelReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    GoodsDelReqBody body = new GoodsDelReqBody(productSysNo);
    // 生成请求
    GoodsDelReq req = new GoodsDelReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsDel text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        GoodsDelResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, GoodsDelResp.class);
        }
        // A null here tells the caller only that postRequest returned null; no other outcome
        // information is passed.
        callBack.callBack(resp);
      }
    });

  }

}
