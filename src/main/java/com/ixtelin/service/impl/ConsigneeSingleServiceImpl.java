/*
 * Requests a single consignee address. A header (protocol version, fresh UUID, current timestamp)
 * and a body carrying consigneeSysNo are wrapped into ConsigneeSingleReq, turned into text and
 * logged. The text is then posted from a pooled task, which decodes the reply as
 * ConsigneeSingleResp and passes it to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeSingleReq;
import com.ixtelin.client.model.message.ConsigneeSingleReqBody;
import com.ixtelin.client.model.message.ConsigneeSingleReqHead;
import com.ixtelin.client.model.message.ConsigneeSingleResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.ConsigneeSingleService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 类名：ConsigneeSingleServiceImpl.java 
 * 包名：com.ixtelin.service.impl 
 * 类描述：单个地址访问接口实现 
 */
public class ConsigneeSingleServiceImpl implements ConsigneeSingleService {

  private static final SimpleDateFormat format = new SimpleDateFormat(
      "yyyyMMddHHmmss", Locale.US);

  /**
   * Set once by the constructor and shared by every call; the network post happens inside the
   * Runnable given to it, not in asyncObtainConsigneeSingle itself.
   */
  private HttpThreadPool pool = null;

  public ConsigneeSingleServiceImpl(HttpThreadPool pool) {
    this.pool = pool;
  }

  @Override
  public void asyncObtainConsigneeSingle(int consigneeSysNo,
      final ServiceCallBack<ConsigneeSingleResp> callBack) {
    // 请求头
    ConsigneeSingleReqHead head = new ConsigneeSingleReqHead(
        SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format
            .format(new Date()), null);
    // 请求体
    ConsigneeSingleReqBody body = new ConsigneeSingleReqBody(consigneeSysNo);
    // 生成请求
    ConsigneeSingleReq req = new ConsigneeSingleReq(head, body);

    // Serialization happens here, before submission, so the Runnable captures only the finished
    // string and never touches head, body or req.
    final String text = MsgUtil.obj2Str(req);

    Log.d(SystemInfo.LOG_TAG, "asyncObtainConsigneeSingle text = " + text);

    pool.execute(new Runnable() {

      @Override
      public void run() {
        ConsigneeSingleResp resp = null;
        String respText = HttpEngine
            .postRequest(SystemInfo.CLIENT_URL, text);
        if (respText != null) {
          resp = MsgUtil.str2Obj(respText, ConsigneeSingleResp.class);
        }
        // Invoked once per request from inside the pooled task, with null when postRequest
        // returned null.
        callBack.callBack(resp);
      }
    });

  }

}
