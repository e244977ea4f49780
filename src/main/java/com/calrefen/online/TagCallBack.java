/*
 * Forwards the tag-list response for SaveWorkActivity to MessageDispatcher's current callback as a
 * Message with what code 554766710 and the response as obj.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class TagCallBack extends ServiceCallBack {

    final SaveWorkActivity activity;

    TagCallBack(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        TagResp resp = (TagResp) response;
        handleTag(resp);
    }

    /**
     * The response is logged and dispatched as is; if no callback is registered, it is dropped.
     */
    public void handleTag(TagResp param) {
        Log.d("Allven", "getTagService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766710;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
