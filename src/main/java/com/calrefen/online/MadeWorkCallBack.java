/*
 * Sends the made-work response for SaveWorkActivity to MessageDispatcher's current callback,
 * packed in a Message with what code 554766709 and the response as obj.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class MadeWorkCallBack extends ServiceCallBack {

    final SaveWorkActivity activity;

    MadeWorkCallBack(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        MadeWorkResp resp = (MadeWorkResp) response;
        handleMadeWork(resp);
    }

    /**
     * Logs first, then obtains a pooled Message. If no callback is registered, nothing else
     * happens and the response is dropped.
     */
    public void handleMadeWork(MadeWorkResp param) {
        Log.d("Allven", "getMadeWorkService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766709;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
