/*
 * Builds an address-book lookup request for one consignee number and serializes it with MsgUtil on
 * the calling thread. It then hands the shared HttpThreadPool a task that posts the text to
 * SystemInfo.CLIENT_URL and parses the reply into ConsigneeResp. The result, or null, reaches the
 * caller only through ServiceCallBack.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeReq;
import com.ixtelin.client.model.message.ConsigneeReqBody;
import com.ixtelin.client.model.message.ConsigneeReqHead;
import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ConsigneeService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：ConsigneeServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：地址薄访问接口实现 
 */
public class ConsigneeServiceImpl implements ConsigneeService {

  /**
   * The pattern yields a 14-digit header timestamp (year, month, day, hour, minute, second), and
   * Locale.US keeps the digits ASCII whatever the device locale.
   */
  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  private HttpThreadPool pool = null;

  /**
   * pool must be non-null, because asyncObtainConsignee calls execute on it with no check and
   * would throw NullPointerException.
   */
  public ConsigneeServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainConsignee(int consigneeSysNo,
      final ServiceCallBack<ConsigneeResp> callBack) {
    // 请求头
    ConsigneeReqHead head = new ConsigneeReqHead(SystemInfo.PRO_VERSION, UUID
        .randomUUID().toString(), format.format(new Date()), null);
    // 请求体
    ConsigneeReqBody body = new ConsigneeReqBody(consigneeSysNo);
    // 生成请求
    ConsigneeReq req = new ConsigneeReq(head, body);

    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainConsignee text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        ConsigneeResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        // A null reply text skips parsing, so callBack then receives null and callers must handle
        // that case.
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, ConsigneeResp.class);
        }
        callBack.callBack(resp);
      }
    });

  }

}
