/*
 * Logs the feedback-list reply from the service and forwards it to the registered
 * MessageDispatcher callback as message 554766665.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class FeedBackListCallBack extends ServiceCallBack {
    final SuggestActivity suggestActivity;

    FeedBackListCallBack(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void callBack(Object response) {
        postResult((FeedBackListResp) response);
    }

    public void postResult(FeedBackListResp response) {
        Logger2.debug("getFeedBackList  response = " + response);
        Message m = Message.obtain();
        m.what = 554766665;
        // The response is passed on unchanged, null included, so the receiver has to handle a
        // missing reply.
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
