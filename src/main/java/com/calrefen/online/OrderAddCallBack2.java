/*
 * Receives the add-order reply, logs it, and passes it as message 554766632 to the callback
 * currently held by MessageDispatcher. That callback is called synchronously on the same thread.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class OrderAddCallBack2 extends ServiceCallBack {
    final BaseInteractActivity owner;

    OrderAddCallBack2(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        postResult((OrderAddResp) response);
    }

    public void postResult(OrderAddResp response) {
        Log.d("Dalton", "getOrderAddService -- " + response);
        Message m = Message.obtain();
        m.what = 554766632;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        // If no callback is registered, the reply is discarded.
        if (dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
