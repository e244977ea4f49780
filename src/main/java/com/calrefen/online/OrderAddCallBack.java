/*
 * Relays the order-add response for SettlementActivity to MessageDispatcher's current callback as
 * a Message with what code 554766677 and the response as obj.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class OrderAddCallBack extends ServiceCallBack {

    final SettlementActivity activity;

    OrderAddCallBack(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        UpdataOrderResp resp = (UpdataOrderResp) response;
        handleOrderAdd(resp);
    }

    /**
     * The callback's handleMessage is called directly on the thread that delivered callBack. A
     * null callback drops the response, and a null response is dispatched with obj null.
     */
    public void handleOrderAdd(UpdataOrderResp param) {
        Log.d("Allven", "getOrderAddService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766677;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
