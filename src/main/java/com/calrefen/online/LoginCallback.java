/*
 * Turns the asynchronous login response into a Message and hands it straight to the
 * MessageDispatcher's current callback, logging the response at debug level first.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class LoginCallback extends ServiceCallBack{

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object obj) {
        postResult((LoginResp) obj);
    }

    public void postResult(LoginResp result) {
        // A null result is logged too, since string concatenation prints it as null.
        Log.d("Dorran","getLoginService -- " + result);
        Message message = Message.obtain();
        message.what = 554766613;
        message.obj = result;

        Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
        // If no callback is registered, the login result is silently dropped.
        if (null != callback) {
            callback.handleMessage(message);
        }
    }
}
