/*
 * Passes a GuidSubjectUpResp reply to the MessageDispatcher callback as message 554766696, with
 * the list row position in arg1.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuidSubjectUpResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GuidSubjectUpCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final int position;
    GuidSubjectUpCallBack(BaseInteractActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void callBack(Object response) {
        postResult((GuidSubjectUpResp) response);
    }

    public void postResult(GuidSubjectUpResp obj) {
        Message m = Message.obtain();
        m.what = 554766696;
        m.obj = obj;
        // arg1 echoes the position given to the constructor, which ties the reply to the row that
        // made the request.
        m.arg1 = this.position;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
