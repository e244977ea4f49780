/*
 * Bridges SMS SDK events into the app's message flow. Each afterEvent call becomes a Message with
 * what code 554766610, carrying event in arg1, result in arg2 and data in obj. The message goes to
 * MessageDispatcher's current callback, where SmsVerifyActivity.handleSmsEvent reads those fields.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.EventHandler;
import com.calrefen.online.util.MessageDispatcher;

class SmsEventHandler extends EventHandler {
    final SmsVerifyActivity activity;

    SmsEventHandler(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = Message.obtain();
        msg.what = 554766610;
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
