/*
 * Passes a UserResp reply to the callback currently registered with MessageDispatcher as message
 * 554766674. It carries no position, so arg1 stays 0.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.UserResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class UserCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    UserCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        postResult((UserResp) response);
    }

    public void postResult(UserResp obj) {
        Message m = Message.obtain();
        m.what = 554766674;
        m.obj = obj;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // This is a synchronous call on the service's thread, skipped when no callback is set.
            dispatcher.handleMessage(m);
        }
    }

}
