/*
 * Turns the guide-subject service result into a Message for GuideSubjectFragment's handler, so
 * list and paging updates happen only in its handleMessage.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

class GuideSubjectCallBack2 extends ServiceCallBack {
    final GuideSubjectFragment fragment;

    GuideSubjectCallBack2(GuideSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object result) {
        GuidSubjectResp resp = (GuidSubjectResp) result;
        sendResult(resp);
    }

    public void sendResult(GuidSubjectResp response) {
        Logger2.debug("initData getGoodsService response = "+response);
        Message message = Message.obtain();
        // Must match the case in GuideSubjectFragment.handleMessage; a null response is still
        // posted and counts there as a connection failure.
        message.what = 126;
        message.obj = response;
        fragment.handler.sendMessage(message);
    }
}
