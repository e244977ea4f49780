/*
 * Requests the coupons available for one goods number. The header holds the protocol version, a
 * random UUID and a yyyyMMddHHmmss time, and the body holds goodsSysNo. After serialization
 * through MsgUtil, a pooled task posts the text, parses a CouponResp and calls back.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.CouponReq;
import com.ixtelin.client.model.message.CouponReqBody;
import com.ixtelin.client.model.message.CouponReqHead;
import com.ixtelin.client.model.message.CouponResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.CouponService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：CouponServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：优惠券访问接口实现 
 */
public class CouponServiceImpl implements CouponService {

  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  /**
   * The pool is the only instance state; no request or response is kept between calls, so each
   * asyncObtainCoupon call stands alone.
   */
  private HttpThreadPool pool = null;

  public CouponServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainCoupon(int goodsSysNo,
      final ServiceCallBack<CouponResp> callBack) {
    // 请求头
    CouponReqHead head = new CouponReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    CouponReqBody body = new CouponReqBody(goodsSysNo);
    // 生成请求
    CouponReq req = new CouponReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainCoupon text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        CouponResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, CouponResp.class);
        }
        // callBack is declared final so the anonymous Runnable can reach it; it receives null when
        // no reply text came back.
        callBack.callBack(resp);
      }
    });

  }

}
