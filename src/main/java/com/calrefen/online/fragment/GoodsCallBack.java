/*
 * Relays the result of the goods service: the response is cast to GoodsResp and posted as a
 * message to SimilarGoodsFragment's handler.
 */
package com.calrefen.online.fragment;

import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.service.ServiceCallBack;

class GoodsCallBack extends ServiceCallBack {
    final SimilarGoodsFragment fragment;

    GoodsCallBack(SimilarGoodsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object response) {
        postGoodsMessage((GoodsResp) response);
    }

    public void postGoodsMessage(GoodsResp response) {
        Log.d("SimilarGoods", "getGoodsService -- " + response);
        Message msg = Message.obtain();
        // This code is the one that SimilarGoodsFragment.handleMessage sends to
        // handleGoodsResponse.
        msg.what = 554766643;
        msg.obj = response;
        fragment.handler.sendMessage(msg);
    }
}
