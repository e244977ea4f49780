/*
 * Fetches the description of one guide subject by subjectId. The request is built and serialized
 * on the caller's thread, and only the resulting string goes to a HttpThreadPool task. That task
 * posts it to SystemInfo.CLIENT_URL and parses the reply into a GuidSubjectDesResp for the
 * callback.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuidSubjectDesReq;
import com.ixtelin.client.model.message.GuidSubjectDesReqBody;
import com.ixtelin.client.model.message.GuidSubjectDesReqHead;
import com.ixtelin.client.model.message.GuidSubjectDesResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuidSubjectDesService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GuidSubjectDesServiceImpl implements GuidSubjectDesService
{
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GuidSubjectDesServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    public void asyncObtainGuidSubjectDes(int subjectId, final ServiceCallBack<GuidSubjectDesResp> back)
    {
        GuidSubjectDesReqHead head = new GuidSubjectDesReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GuidSubjectDesReqBody body = new GuidSubjectDesReqBody(subjectId);
        final String text = MsgUtil.obj2Str(new GuidSubjectDesReq(head, body));
        // Logs the whole serialized request at debug level before it is sent.
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGuidSubjectDes text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // This blocking network call runs on the pool thread, not on the caller's thread.
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GuidSubjectDesResp resp  = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GuidSubjectDesResp.class);

                // Called with null when postRequest returned null, otherwise with the parsed
                // response.
                back.callBack(resp);
            }
        });

        return;
    }

}
