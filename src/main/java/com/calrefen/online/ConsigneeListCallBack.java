/*
 * Delivers the consignee list response for the settlement screen by wrapping it in a Message with
 * what code 554766629. The message goes straight to the Handler.Callback that MessageDispatcher
 * currently holds.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class ConsigneeListCallBack extends ServiceCallBack {
    final SettlementActivity activity;

    ConsigneeListCallBack(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        // The cast throws ClassCastException if the service passes any other type.
        ConsigneeResp resp = (ConsigneeResp) response;
        handleConsigneeList(resp);
    }

    public void handleConsigneeList(ConsigneeResp param) {
        Log.d("Allven", "getAddressList -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766629;
        msg.obj = param;
        // If no callback is registered, the response is silently discarded.
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
