/*
 * Forwards the registration response for RegistActivity to MessageDispatcher's current callback as
 * a Message with what code 554766614 and the response as obj.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class RegisterCallBack extends ServiceCallBack {

    final RegistActivity activity;

    RegisterCallBack(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        RegisterResp resp = (RegisterResp) response;
        handleRegister(resp);
    }

    /**
     * Logs and dispatches regardless of content, null included. If no callback is registered, the
     * message goes nowhere.
     */
    public void handleRegister(RegisterResp param) {
        Log.d("Allven", "getRegisterService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766614;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
