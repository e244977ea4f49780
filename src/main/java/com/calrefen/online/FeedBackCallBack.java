/*
 * Logs the reply to a feedback submission and forwards it as message 554766664 to the callback
 * currently registered with MessageDispatcher. If no callback is registered, the reply is dropped.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class FeedBackCallBack extends ServiceCallBack {
    final SuggestActivity suggestActivity;

    FeedBackCallBack(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void callBack(Object response) {
        postResult((FeedBackResp) response);
    }

    public void postResult(FeedBackResp response) {
        Logger2.debug("commitFeedBack  response = " + response);
        Message m = Message.obtain();
        m.what = 554766664;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // This is a direct call, not a post to a Handler, so it runs on whichever thread the
            // service used to call callBack.
            dispatcher.handleMessage(m);
        }
    }
}
