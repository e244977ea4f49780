package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

/**
 * Forwards the feedback-commit response to the shared dispatcher callback as what 554766664.
 */
class FeedBackCallBack extends ServiceCallBack {
    final SuggestActivity suggestActivity;

    FeedBackCallBack(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void callBack(Object paramT) {
        postResult((FeedBackResp) paramT);
    }

    public void postResult(FeedBackResp paramT) {
        Logger2.debug("commitFeedBack  paramT = " + paramT);
        Message m = Message.obtain();
        m.what = 554766664;
        m.obj = paramT;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        // Runs on the thread that delivered the result; nothing happens when no callback is
        // registered.
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
