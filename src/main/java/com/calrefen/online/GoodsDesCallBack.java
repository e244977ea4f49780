/*
 * Passes the goods description reply, in obj, to whatever callback MessageDispatcher holds, as
 * message 554766712. When no callback is registered, the reply is dropped without notice.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GoodsDesResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GoodsDesCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    GoodsDesCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        postResult((GoodsDesResp) response);
    }

    public void postResult(GoodsDesResp response) {
        Message m = Message.obtain();
        m.what = 554766712;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        // This is a direct call, so delivery happens on the thread that invoked callBack.
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }

}
