/*
 * Carries a goods service response back to CommunityFragment by posting it to the fragment's
 * handler with what code 129, which handleMessage routes to handleGoodsResp.
 */
package com.calrefen.online.fragment;

import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.service.ServiceCallBack;

class GoodsCallback extends ServiceCallBack {
    final CommunityFragment fragment;

    GoodsCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object response) {
        sendGoodsMessage((GoodsResp) response);
    }

    public void sendGoodsMessage(GoodsResp response) {
        Log.d("Kestrel", "getTagService -- "
                + response);
        Message localMessage = Message.obtain();
        localMessage.what = 129;
        // A null response is posted too; handleGoodsResp treats it as a failure.
        localMessage.obj = response;
        fragment.handler.sendMessage(localMessage);
    }
}
