/*
 * Forwards a material-list response for PuzzleMaterialActivity to MessageDispatcher's current
 * callback as a Message with what code 554766680.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.MaterialResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class MaterialCallBack extends ServiceCallBack {
    final PuzzleMaterialActivity activity;

    MaterialCallBack(PuzzleMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        MaterialResp resp = (MaterialResp) response;
        handleMaterial(resp);
    }

    /**
     * Unlike the callbacks that dispatch whatever they get, a null response here produces no
     * message at all, so the receiver never sees obj null for this code.
     */
    public void handleMaterial(MaterialResp param) {
        if (param != null) {
            // The null check above also guards this toString call.
            Log.d("Allven", "getMadeTextService -- " + param.toString());
            Message msg = Message.obtain();
            msg.what = 554766680;
            msg.obj = param;
            Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
            if (handler != null) {
                handler.handleMessage(msg);
            }
        }

    }
}
