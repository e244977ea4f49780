/*
 * Fetches a special by its id. A GoodsSpecialReq holding a versioned head and the specialId is
 * serialized on the caller's thread, then posted to SystemInfo.CLIENT_URL on a HttpThreadPool
 * worker. The method returns immediately, and the parsed GoodsSpecialResp, or null, reaches the
 * callback on the worker thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GoodsSpecialReq;
import com.ixtelin.client.model.message.GoodsSpecialReqBody;
import com.ixtelin.client.model.message.GoodsSpecialReqHead;
import com.ixtelin.client.model.message.GoodsSpecialResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GoodsSpecialService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GoodsSpecialServiceImpl implements GoodsSpecialService
{
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GoodsSpecialServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGoodsSpecial(int specialId, final ServiceCallBack<GoodsSpecialResp> back)
    {
        // The head carries the protocol version, a new random UUID per call and a yyyyMMddHHmmss
        // stamp of the current time. Its last argument is left null.
        GoodsSpecialReqHead head = new GoodsSpecialReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GoodsSpecialReqBody body = new GoodsSpecialReqBody(specialId);
        final String text = MsgUtil.obj2Str(new GoodsSpecialReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGoodsSpecial text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GoodsSpecialResp resp  = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GoodsSpecialResp.class);

                // This runs on the pool thread, so a callback that touches Android views must hand
                // that work to the main thread first.
                back.callBack(resp);
            }
        });

        return;
    }
}
