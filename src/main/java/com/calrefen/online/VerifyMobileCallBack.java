/*
 * Reports the backend's verify-mobile response to MessageDispatcher's current callback as a
 * Message with what code 554766611. SmsVerifyActivity routes that code to onVerifyMobileResult.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.VerifyMobileResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class VerifyMobileCallBack extends ServiceCallBack {

    final SmsVerifyActivity activity;

    VerifyMobileCallBack(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        VerifyMobileResp resp = (VerifyMobileResp) response;
        handleVerifyMobile(resp);
    }

    /**
     * Runs on the thread that called callBack. A null response is dispatched with obj null, and if
     * no callback is registered the result is dropped.
     */
    public void handleVerifyMobile(VerifyMobileResp param) {
        Log.d("Allven", "getVerifyMobileService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766611;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
