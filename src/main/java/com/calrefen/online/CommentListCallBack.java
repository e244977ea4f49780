/*
 * Delivers a comment-list reply to the current MessageDispatcher callback as message 554766648.
 * The reply is paired with the goods item it was fetched for, and the row position goes in arg1.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.CommentListResp;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class CommentListCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final int position;
    private final Goods goods;
    CommentListCallBack(BaseInteractActivity owner, int position, Goods goods) {
        this.owner = owner;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void callBack(Object result) {
        postResult((CommentListResp) result);
    }

    public void postResult(CommentListResp response) {
        Logger2.debug("initData getComments response = " + response);
        Message m = Message.obtain();
        m.what = 554766648;
        m.arg1 = this.position;
        // obj is a two-element array with the response first and the goods second, so the receiver
        // must unpack it in that order.
        m.obj = new Object[]{response, this.goods};
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if (dispatcher != null) {
            // This is a direct call, so it runs on the thread that invoked callBack and is not
            // queued.
            dispatcher.handleMessage(m);
        }
    }
}
