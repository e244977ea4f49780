/*
 * Queries a page of goods from the server. The short overload forwards to the full one with all
 * three location ids set to 0. Both paths build the same GoodsReq, serialize it on the caller's
 * thread and post it to SystemInfo.CLIENT_URL from a HttpThreadPool worker. The parsed GoodsResp,
 * or null when no reply string came back, is delivered to the callback on that worker thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.GoodsReq;
import com.ixtelin.client.model.message.GoodsReqBody;
import com.ixtelin.client.model.message.GoodsReqHead;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.pojo.FilterCondition;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GoodsServiceImpl implements GoodsService
{
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GoodsServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGoods(GoodsType.QueryType type, FilterCondition condition, Page page, final ServiceCallBack<GoodsResp> back)
    {
       // Passes 0 for shopId, venueId and spaceId, and the request body receives these zeros
       // unchanged.
       asyncObtainGoods(0,0,0,type,condition,page,back);
    }

    public void asyncObtainGoods(int shopId, int venueId, int spaceId, GoodsType.QueryType type,FilterCondition condition, Page page, final ServiceCallBack<GoodsResp> back)
    {
        GoodsReqHead head = new GoodsReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        // The body constructor takes the ids after type, condition and page, which differs from
        // this method's parameter order. Keep the arguments in this order when editing.
        GoodsReqBody body = new GoodsReqBody(type,condition,page,shopId,venueId,spaceId);
        final String text = MsgUtil.obj2Str(new GoodsReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GoodsResp resp     = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GoodsResp.class);

                back.callBack(resp);
            }
        });

        return;
    }
}
