/*
 * Passes an UpListResp reply to the MessageDispatcher callback as message 554766661, with the
 * response in obj and arg1 left at 0.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.UpListResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class UpListCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    UpListCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        postResult((UpListResp) response);
    }

    public void postResult(UpListResp obj) {
        Message m = Message.obtain();
        m.what = 554766661;
        m.obj = obj;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // This runs at once on the calling thread; without a registered callback the reply is
            // discarded.
            dispatcher.handleMessage(m);
        }
    }
}
