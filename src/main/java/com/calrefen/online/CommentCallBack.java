/*
 * Takes the result of a comment submission and forwards it as message 554766649 to the
 * Handler.Callback currently held by the MessageDispatcher singleton. The list position goes in
 * arg1. Nothing is delivered when no callback is registered.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class CommentCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final int position;
    CommentCallBack(BaseInteractActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void callBack(Object response) {
        postResult((CommentResp) response);
    }

    public void postResult(CommentResp response) {
        Logger2.debug("initData getCommentService response = " + response);
        Message m = Message.obtain();
        m.what = 554766649;
        m.obj = response;
        // arg1 echoes the row position given at construction, which ties the reply to the item
        // that was commented on.
        m.arg1 = this.position;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
