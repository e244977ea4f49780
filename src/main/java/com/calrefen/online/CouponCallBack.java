/*
 * Carries the coupon service's asynchronous reply back to the screen. It logs the response and
 * passes it as message 554766628 to the callback currently registered with MessageDispatcher. That
 * code is the one BaseCouponActivity.handleMessage routes to handleCouponMessage.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.CouponResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class CouponCallBack extends ServiceCallBack {
    final BaseCouponActivity activity;
    CouponCallBack(BaseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        postResult((CouponResp) response);
    }

    public void postResult(CouponResp response) {
        Log.d("Dalton", "getCouponService -- " + response);
        Message m = Message.obtain();
        m.what = 554766628;
        // A null response is passed on as is, and the handler treats it as a failure.
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if (dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
