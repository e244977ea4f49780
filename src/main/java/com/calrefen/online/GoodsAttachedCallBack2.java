/*
 * Forwards an attached-goods response to the current MessageDispatcher callback as a Message with
 * what code 554766673 and the response as obj, after writing it to the debug log.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class GoodsAttachedCallBack2 extends ServiceCallBack {
    final SettlementActivity activity;

    GoodsAttachedCallBack2(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        GoodsAttachedResp resp = (GoodsAttachedResp) response;
        handleGoodsAttached(resp);
    }


    /**
     * The callback's handleMessage is invoked directly, so it runs on whichever thread the service
     * used for callBack rather than through a Handler queue.
     */
    public void handleGoodsAttached(GoodsAttachedResp param) {
        Logger2.debug("initData getData paramT = " + param);
        Message msg = Message.obtain();
        msg.what = 554766673;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
