/*
 * Handles the guide-subject response in two stages: it stores the subject on the owning
 * ProjectGoods and, when a subject is present, immediately starts the follow-up guide-goods
 * request. Whatever the outcome, it then sends a Message with what code 286331176 and no payload
 * to MessageDispatcher's current callback.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuidSubjectDesResp;
import com.ixtelin.client.model.message.GuidSubjectDesRespBody;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuideSubjectCallBack extends ServiceCallBack {
    final ProjectGoods goods;

    GuideSubjectCallBack(ProjectGoods goods) {
        this.goods = goods;
    }

    @Override
    public void callBack(Object response) {
        GuidSubjectDesResp resp = (GuidSubjectDesResp) response;
        handleGuideSubject(resp);
    }

    public void handleGuideSubject(GuidSubjectDesResp response) {
        // A null response skips straight to the notification below.
        if (response != null) {
            GuidSubjectDesRespBody body = response.getBody();
            // A body rejected by goods.isStatusOk leaves guideSubject unchanged. A null subject ends
            // the chain here.
            if (goods.isStatusOk(body)) {
                goods.guideSubject = body.getGuideSubject();
                if (goods.guideSubject != null) {
                    // This request is issued before the notification below, so it has already
                    // started by the time the receiver handles that message.
                    goods.requestGuideGoods();
                }
            }
        }
        // The message is sent in every case, including null or rejected responses, and carries no
        // obj, so a receiver must read the outcome from goods rather than from the message.
        Message msg = Message.obtain();
        msg.what = 286331176;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
