/*
 * Forwards a service reply for the community activity request to CommunityFragment's handler as
 * message 130, so the reply is handled on that handler's thread rather than the service callback's
 * thread.
 */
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
    public void callBack(Object response) {
        // Passes the reply, possibly null, to the fragment's handler as message 130 so
        // handleActivityResp handles it there.
        sendActivityMessage((ActivityResp) response);
    }

    public void sendActivityMessage(ActivityResp response) {
        Logger2.debug("getCommunityActivity response = " + response);
        // Message.obtain takes a recycled message from Android's pool instead of allocating a new
        // one.
        Message localMessage = Message.obtain();
        localMessage.what = 130;
        localMessage.obj = response;
        // The fragment's handler must already be set, or this call throws a NullPointerException.
        fragment.handler.sendMessage(localMessage);
    }
}
