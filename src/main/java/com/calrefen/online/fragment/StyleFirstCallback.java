/*
 * Carries the style service response back to CustomMadeFragment by posting it to the fragment's
 * handler with what code 201, where handleMessage passes it to handleStyleFirstResp.
 */
package com.calrefen.online.fragment;

import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.service.ServiceCallBack;

class StyleFirstCallback extends ServiceCallBack {
    final CustomMadeFragment fragment;

    StyleFirstCallback(CustomMadeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object response) {
        sendStyleFirstMessage((StyleFirstResp) response);
    }

    public void sendStyleFirstMessage(StyleFirstResp response) {

        Log.d("Kestrel", "getCouponService -- "
                + response);
        Message localMessage = Message.obtain();
        localMessage.what = 201;
        // A null response is posted as well; the fragment then shows a toast or the empty tip.
        localMessage.obj = response;
        fragment.handler.sendMessage(localMessage);
    }
}
