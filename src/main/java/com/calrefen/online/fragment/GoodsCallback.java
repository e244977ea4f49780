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
    public void callBack(Object paramT) {
        // Sends the reply as message 129 to handleGoodsResp on the handler. A null reply ends in
        // the "not connected" toast.
        sendGoodsMessage((GoodsResp) paramT);
    }

    public void sendGoodsMessage(GoodsResp paramT) {
        Log.d("Kestrel", "getTagService -- "
                + paramT);
        Message localMessage = Message.obtain();
        localMessage.what = 129;
        localMessage.obj = paramT;
        fragment.handler.sendMessage(localMessage);
    }
}
