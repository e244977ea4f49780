package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

class ActivityCallback extends ServiceCallBack {
    final CommunityFragment fragment;

    ActivityCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object paramT) {
        // Passes the reply, possibly null, to the fragment's handler as message 130 so
        // handleActivityResp handles it there.
        sendActivityMessage((ActivityResp) paramT);
    }

    public void sendActivityMessage(ActivityResp paramT) {
        Logger2.debug("getCommunityActivity paramT = " + paramT);
        Message localMessage = Message.obtain();
        localMessage.what = 130;
        localMessage.obj = paramT;
        fragment.handler.sendMessage(localMessage);
    }
}
