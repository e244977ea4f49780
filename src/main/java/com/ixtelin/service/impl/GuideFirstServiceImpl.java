/*
 * Requests GuideFirst data from the server using a body built with no arguments. The head is
 * filled and the GuideFirstReq serialized on the caller's thread. A HttpThreadPool worker then
 * posts it to SystemInfo.CLIENT_URL and gives the parsed GuideFirstResp, or null, to the callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuideFirstReq;
import com.ixtelin.client.model.message.GuideFirstReqBody;
import com.ixtelin.client.model.message.GuideFirstReqHead;
import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuideFirstService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GuideFirstServiceImpl implements GuideFirstService
{
    private HttpThreadPool pool = null;
    /**
     * Shared by all instances of this class, it yields the 14-digit timestamp placed in each head.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GuideFirstServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }
    
    /**
     * Needs only the callback, because nothing from the caller goes into the body.
     */
    public void asyncObtainGuideFirst(final ServiceCallBack<GuideFirstResp> back)
    {
        GuideFirstReqHead head = new GuideFirstReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GuideFirstReqBody body = new GuideFirstReqBody();
        final String text = MsgUtil.obj2Str(new GuideFirstReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainAdinfo text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GuideFirstResp resp  = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GuideFirstResp.class);

                // Invoked on the worker thread, with null when postRequest returned no string.
                back.callBack(resp);
            }
        });

        return;
    }
}
