/*
 * Turns a guide-goods response into a Message with what code 554766704 and the response as obj,
 * and passes it to MessageDispatcher's current callback.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuideGoodsCallBack extends ServiceCallBack {
    final ProjectGoods goods;

    GuideGoodsCallBack(ProjectGoods goods) {
        this.goods = goods;
    }

    @Override
    public void callBack(Object response) {
        GuideGoodsResp resp = (GuideGoodsResp) response;
        handleGuideGoods(resp);
    }

    public void handleGuideGoods(GuideGoodsResp param) {
        Message msg = Message.obtain();
        msg.what = 554766704;
        msg.obj = param;
        // A missing callback drops the response. A null response is still dispatched, with obj
        // null.
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
