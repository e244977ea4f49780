/*
 * Fetches a page of guide subjects filtered by firstId and secondId. A GuidSubjectReq is
 * serialized on the caller's thread and posted to SystemInfo.CLIENT_URL by a HttpThreadPool
 * worker. The parsed GuidSubjectResp, or null, is passed to the callback on that worker thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuidSubjectReq;
import com.ixtelin.client.model.message.GuidSubjectReqBody;
import com.ixtelin.client.model.message.GuidSubjectReqHead;
import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuidSubjectService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GuidSubjectServiceImpl implements GuidSubjectService
{
    /**
     * Set once by the constructor, and every request from this instance runs on it.
     */
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GuidSubjectServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGuidSubject(int firstId, int secondId, Page page, final ServiceCallBack<GuidSubjectResp> back)
    {
        GuidSubjectReqHead head = new GuidSubjectReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        // The Page object goes into the body as given, and its paging values are read when obj2Str
        // serializes it on the next line.
        GuidSubjectReqBody body = new GuidSubjectReqBody(firstId, secondId, page);
        final String text = MsgUtil.obj2Str(new GuidSubjectReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGuidSubject text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GuidSubjectResp resp  = null;

                // No reply string means no parsing and a null resp for the callback.
                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GuidSubjectResp.class);

                back.callBack(resp);
            }
        });

        return;
    }
}
