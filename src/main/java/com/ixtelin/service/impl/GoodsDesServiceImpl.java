/*
 * Asks the server for a goods description by goods id and type. The request is built and
 * serialized on the caller's thread, and a HttpThreadPool worker posts it to
 * SystemInfo.CLIENT_URL. That worker then parses the reply into a GoodsDesResp and hands it to the
 * callback on its own thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsDesReq;
import com.ixtelin.client.model.message.GoodsDesReqBody;
import com.ixtelin.client.model.message.GoodsDesReqHead;
import com.ixtelin.client.model.message.GoodsDesResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsDesService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GoodsDesServiceImpl implements GoodsDesService
{
    private HttpThreadPool pool = null;
    /**
     * The pattern gives a 14-digit stamp of year, month, day, hour, minute and second. Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GoodsDesServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGoodsDes(int goodsId, int type, final ServiceCallBack<GoodsDesResp> back)
    {
        // Each call gets a fresh random UUID and the current time, formatted on the caller's
        // thread before the task is queued.
        GoodsDesReqHead head = new GoodsDesReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GoodsDesReqBody body = new GoodsDesReqBody(goodsId, type);
        final String text = MsgUtil.obj2Str(new GoodsDesReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsDes text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GoodsDesResp resp  = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GoodsDesResp.class);

                // A null reply from postRequest reaches the callback as a null resp, so callers
                // must handle null.
                back.callBack(resp);
            }
        });

        return;
    }

}
