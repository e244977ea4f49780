/*
 * Forwards the third-party login response to the MessageDispatcher's current callback. It uses its
 * own message code, distinct from the plain login callback's, so the receiver can tell the two
 * apart.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.ThirdLoginResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class ThirdLoginCallback extends ServiceCallBack {

    final LoginActivity activity;

    ThirdLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object obj) {
        postResult((ThirdLoginResp) obj);
    }

    public void postResult(ThirdLoginResp result) {
        Log.d("Dorran","getThirdLoginService -- " + result);
        Message message = Message.obtain();
        message.what = 554766657;
        message.obj = result;

        Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
        // The response is handled inline in this call, and it is lost when no callback is
        // registered.
        if (null != callback) {
            callback.handleMessage(message);
        }
    }
}
