/*
 * Passes an UpResp reply to the callback currently registered with MessageDispatcher as message
 * 554766656. The row position from the constructor goes in arg1, so the reply can be matched to
 * its item.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.UpResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class UpCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final int position;
    UpCallBack(BaseInteractActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void callBack(Object response) {
        postResult((UpResp) response);
    }

    public void postResult(UpResp obj) {
        Message m = Message.obtain();
        m.what = 554766656;
        m.obj = obj;
        m.arg1 = this.position;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // The call is synchronous, and the reply is dropped if no callback is registered.
            dispatcher.handleMessage(m);
        }
    }

}
