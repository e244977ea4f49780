/*
 * Passes the hot-search response for SearchActivity to MessageDispatcher's current callback as a
 * Message with what code 554766617, logging it first.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.HotSearchResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class HotSearchCallBack extends ServiceCallBack {

    final SearchActivity activity;

    HotSearchCallBack(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object response) {
        HotSearchResp resp = (HotSearchResp) response;
        handleHotSearch(resp);
    }

    /**
     * A null response is logged and still dispatched with obj null, so the receiver has to handle
     * that case.
     */
    public void handleHotSearch(HotSearchResp param) {
        Log.d("Allven", "getHotSearchService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766617;
        msg.obj = param;
        // If no callback is set at this moment, the result is lost.
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
