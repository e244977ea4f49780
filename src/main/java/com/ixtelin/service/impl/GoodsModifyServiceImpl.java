/*
 * Sends a goods modification to the server. The Goods object is wrapped in a request with a
 * versioned head, serialized on the caller's thread and posted to SystemInfo.CLIENT_URL from a
 * HttpThreadPool worker. The method returns at once, and the parsed GoodsModifyResp, or null,
 * arrives later through the callback on the worker thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsModifyReq;
import com.ixtelin.client.model.message.GoodsModifyReqBody;
import com.ixtelin.client.model.message.GoodsModifyReqHead;
import com.ixtelin.client.model.message.GoodsModifyResp;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsModifyService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GoodsModifyServiceImpl implements GoodsModifyService
{
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GoodsModifyServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGoodsModify(Goods goods, final ServiceCallBack<GoodsModifyResp> back)
    {
        GoodsModifyReqHead head = new GoodsModifyReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GoodsModifyReqBody body = new GoodsModifyReqBody(goods);
        // text is final so the anonymous Runnable can capture it. The Goods is serialized here, so
        // changes made to it after this call do not reach the request.
        final String text = MsgUtil.obj2Str(new GoodsModifyReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsModify text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GoodsModifyResp resp  = null;

                // Without a reply string no parsing is tried and the callback gets null.
                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GoodsModifyResp.class);

                back.callBack(resp);
            }
        });

        return;
    }
}
