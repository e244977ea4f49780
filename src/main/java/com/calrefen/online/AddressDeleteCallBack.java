/*
 * Receives the result of deleting a consignee address and forwards it as a Message to the
 * Handler.Callback that MessageDispatcher holds at that moment. The message carries the list
 * position given at construction so the receiver can tell which row the response belongs to.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.ConsigneeDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class AddressDeleteCallBack extends ServiceCallBack {

    final AddressActivity activity;
    /**
     * Row index of the address being deleted; it is copied into msg.arg1 so the receiver can match
     * the response to its row.
     */
    private final int position;


    AddressDeleteCallBack(AddressActivity addressActivity, int position) {
        this.activity = addressActivity;
        this.position = position;
    }

    @Override
    public void callBack(Object response) {
        ConsigneeDelResp resp = (ConsigneeDelResp) response;
        handleConsigneeDelete(resp);
    }

    /**
     * Runs on whichever thread invoked callBack. If no callback is registered, the response is
     * dropped.
     */
    public void handleConsigneeDelete(ConsigneeDelResp param) {
        Message msg = Message.obtain();
        msg.what = 554766688;
        msg.arg1 = position;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
