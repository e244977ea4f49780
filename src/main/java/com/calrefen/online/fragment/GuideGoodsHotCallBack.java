/*
 * Turns the hot-goods service result into a Message for GuideGoodsHotFragment's handler, so views
 * change only in its handleMessage.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.GuideGoodsHotResp;
import com.ixtelin.service.ServiceCallBack;

class GuideGoodsHotCallBack extends ServiceCallBack {
    final GuideGoodsHotFragment fragment;

    GuideGoodsHotCallBack(GuideGoodsHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object result) {
        GuideGoodsHotResp resp = (GuideGoodsHotResp) result;
        sendResult(resp);
    }

    public void sendResult(GuideGoodsHotResp resp) {
        Message message = Message.obtain();
        // Must match GuideGoodsHotFragment.handleMessage; a null resp is still posted and counts
        // there as a connection failure.
        message.what = 554766711;
        message.obj = resp;
        fragment.handler.sendMessage(message);
    }
}
