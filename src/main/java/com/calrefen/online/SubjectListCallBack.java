/*
 * Logs the guide-subject list reply and forwards it to the MessageDispatcher callback as message
 * 554766727, with the response in obj and no position.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

class SubjectListCallBack extends ServiceCallBack {
    final SubjectList subjectList;

    SubjectListCallBack(SubjectList subjectList) {
        this.subjectList = subjectList;
    }

    @Override
    public void callBack(Object response) {
        postResult((GuidSubjectResp) response);
    }

    public void postResult(GuidSubjectResp response) {
        Logger2.debug("initData getGoodsService response = " + response);
        Message m = Message.obtain();
        m.what = 554766727;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        if(dispatcher != null) {
            // Delivery is a direct call on the service's callback thread, and it is skipped when
            // no callback is registered.
            dispatcher.handleMessage(m);
        }
    }
}
