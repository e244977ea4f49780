/*
 * Delivers the material-type response to MessageDispatcher's current callback as a Message with
 * what code 554766720, but only when the response is non-null.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.MaterialTypeResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class MaterialTypeCallBack extends ServiceCallBack {

    final PuzzleMaterialActivity activity;

    MaterialTypeCallBack(PuzzleMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        MaterialTypeResp resp = (MaterialTypeResp) response;
        handleMaterialType(resp);
    }

    /**
     * A null response is ignored: there is no log line and no message, so the receiver simply gets
     * nothing.
     */
    public void handleMaterialType(MaterialTypeResp param) {
        if (param != null) {
            Log.d("Allven", "getMadeTextService -- " + param.toString());
            Message msg = Message.obtain();
            msg.what = 554766720;
            msg.obj = param;
            // The callback is fetched at dispatch time. If none is registered, the response is
            // lost.
            Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
            if (handler != null) {
                handler.handleMessage(msg);
            }
        }
    }
}
