/*
 * Receives the service's reply after goods are modified on the WorksEdit screen. It logs the reply
 * to the debug log and forwards it as message 554766693 to the callback currently registered with
 * MessageDispatcher.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.GoodsModifyResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class GoodsModifyCallBack extends ServiceCallBack {
    final WorksEdit worksEdit;

    GoodsModifyCallBack(WorksEdit worksEdit) {
        this.worksEdit = worksEdit;
    }

    @Override
    public void callBack(Object response) {
        postResult((GoodsModifyResp) response);
    }

    public void postResult(GoodsModifyResp response) {
        Log.d("Dalton", "modifyGoods -- " + response);
        Message m = Message.obtain();
        m.what = 554766693;
        m.obj = response;
        Handler.Callback dispatcher = MessageDispatcher.getInstance().getCallback();
        // This step is skipped when no callback is registered, and the result is then lost.
        if(dispatcher != null) {
            dispatcher.handleMessage(m);
        }
    }
}
