/*
 * Hands the search-results response for SearchDetails to MessageDispatcher's current callback as a
 * Message with what code 554766624 and the response as obj.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.SearchResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class SearchDetailsCallBack extends ServiceCallBack {
    final SearchDetails details;

    SearchDetailsCallBack(SearchDetails details) {
        this.details = details;
    }

    @Override
    public void callBack(Object response) {
        SearchResp resp = (SearchResp) response;
        handleSearch(resp);
    }

    /**
     * Nothing is checked here: a null response is dispatched with obj null, and if no callback is
     * set the response is dropped.
     */
    public void handleSearch(SearchResp param) {
        Log.d("Allven", "getHotSearchService -- " + param);
        Message msg = Message.obtain();
        msg.what = 554766624;
        msg.obj = param;
        Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
