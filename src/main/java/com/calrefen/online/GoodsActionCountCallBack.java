/*
 * Passes the goods action-count reply to the callback currently held by MessageDispatcher as
 * message 554766675. It sets no position, so arg1 keeps the 0 that Message.obtain gives it.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsActionCountResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GoodsActionCountCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    GoodsActionCountCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        postResult((GoodsActionCountResp) response);
    }

    public void postResult(GoodsActionCountResp obj) {
        Message m = Message.obtain();
        m.what = 554766675;
        m.obj = obj;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // Nothing is queued: the callback runs at once on the caller's thread.
            dispatcher.handleMessage(m);
        }
    }
}
