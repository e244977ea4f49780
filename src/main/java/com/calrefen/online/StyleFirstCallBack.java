/*
 * Logs the first-style reply and forwards it, in obj, as message 554766726 to the callback
 * currently registered with MessageDispatcher.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class StyleFirstCallBack extends ServiceCallBack {
    final CustomMadeActivity activity;
    StyleFirstCallBack(CustomMadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        postResult((StyleFirstResp) response);
    }

    public void postResult(StyleFirstResp response) {
        Log.d("Dalton", "getCouponService -- " + response);
        Message m = Message.obtain();
        m.what = 554766726;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if (dispatcher != null) {
            // This is a direct call, not a queued one, so it runs on the thread that delivered
            // callBack. Nothing happens when no callback is set.
            dispatcher.handleMessage(m);
        }
    }
}
