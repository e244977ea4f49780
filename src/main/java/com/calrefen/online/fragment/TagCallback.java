/*
 * Carries a tag service response back to CommunityFragment by posting it to the fragment's handler
 * with what code 128, which handleMessage routes to handleTagResp.
 */
package com.calrefen.online.fragment;

import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.service.ServiceCallBack;

class TagCallback extends ServiceCallBack {
    final CommunityFragment fragment;

    TagCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object response) {
        sendTagMessage((TagResp) response);
    }

    public void sendTagMessage(TagResp response) {

        Log.d("Kestrel", "getTagService -- "
                + response);
        Message localMessage = Message.obtain();
        localMessage.what = 128;
        // Null is posted as well and ends in the fragment's failure branch.
        localMessage.obj = response;
        fragment.handler.sendMessage(localMessage);
    }
}
