/*
 * Sends a GuidSubjectUpReq carrying subjectId and upId to the server. The request is assembled and
 * serialized on the caller's thread. A HttpThreadPool task then posts it to SystemInfo.CLIENT_URL,
 * parses any reply into a GuidSubjectUpResp and hands that, or null, to the callback on the worker
 * thread.
 */
package com.ixtelin.service.impl;

import android.util.Log;

import com.ixtelin.client.model.message.GuidSubjectUpReq;
import com.ixtelin.client.model.message.GuidSubjectUpReqBody;
import com.ixtelin.client.model.message.GuidSubjectUpReqHead;
import com.ixtelin.client.model.message.GuidSubjectUpResp;
import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.GuidSubjectUpService;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.HttpThreadPool;
import com.ixtelin.service.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class GuidSubjectUpServiceImpl implements GuidSubjectUpService
{
    private HttpThreadPool pool = null;
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

    public GuidSubjectUpServiceImpl(HttpThreadPool pool)
    {
        this.pool = pool;
    }

    /**
     * Returns before the request is sent, so the outcome is only available through back.
     */
    public void asyncObtainGuidSubjectUp(int subjectId, int upId, final ServiceCallBack<GuidSubjectUpResp> back)
    {
        GuidSubjectUpReqHead head = new GuidSubjectUpReqHead(SystemInfo.PRO_VERSION, UUID.randomUUID().toString(), format.format(new Date()), null);
        GuidSubjectUpReqBody body = new GuidSubjectUpReqBody(subjectId, upId);
        // Because serialization happens here, the pool task holds only a finished String and never
        // touches the head or body objects.
        final String text = MsgUtil.obj2Str(new GuidSubjectUpReq(head, body));
        Log.d(SystemInfo.LOG_TAG, "asyncObtainGuidSubjectUp text = " + text);

        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String strResponse = HttpEngine.postRequest(SystemInfo.CLIENT_URL, text);
                GuidSubjectUpResp resp  = null;

                if ( strResponse != null )
                    resp = MsgUtil.str2Obj(strResponse, GuidSubjectUpResp.class);

                // Invoked on the worker thread, with null if no reply string came back.
                back.callBack(resp);
            }
        });

        return;
    }

}
