/*
 * Fetches a coupon description for a goods and coupon pair. asyncObtainCouponDes assembles a
 * CouponDesReq from a versioned, UUID-tagged, timestamped header and a body holding both numbers,
 * then serializes it. It submits a Runnable to HttpThreadPool that posts the text to CLIENT_URL
 * and delivers the parsed CouponDesResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.CouponDesReq;
import com.ixtelin.client.model.message.CouponDesReqBody;
import com.ixtelin.client.model.message.CouponDesReqHead;
import com.ixtelin.client.model.message.CouponDesResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.CouponDesService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：CouponDesServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：优惠券描述访问接口实现 
 */
public class CouponDesServiceImpl implements CouponDesService {

  /**
   * Static and shared by all instances; format is called on whichever thread invokes
   * asyncObtainCouponDes.
   */
  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  public CouponDesServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainCouponDes(int goodsSysNo, int couponSysNo,
      final ServiceCallBack<CouponDesResp> callBack) {
    // 请求头
    CouponDesReqHead head = new CouponDesReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    CouponDesReqBody body = new CouponDesReqBody(goodsSysNo, couponSysNo);
    // 生成请求
    CouponDesReq req = new CouponDesReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainCouponDes text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        CouponDesResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        // A null return from postRequest is the only failure signal checked here; any non-null
        // reply goes straight to str2Obj.
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, CouponDesResp.class);
        }
        callBack.callBack(resp);
      }
    });

  }

}
