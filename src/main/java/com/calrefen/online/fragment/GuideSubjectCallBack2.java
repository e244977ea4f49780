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
        GuidSubjectResp paramT = (GuidSubjectResp) result;
        sendResult(paramT);
    }

    /**
     * The message code 126 must match GuideSubjectFragment.handleMessage. A null result takes the
     * failure branch in handleResponse.
     */
    public void sendResult(GuidSubjectResp paramT) {
        Logger2.debug("initData getGoodsService paramT = "+paramT);
        Message message = Message.obtain();
        message.what = 126;
        message.obj = paramT;
        fragment.handler.sendMessage(message);
    }
}
