/*
 * Hands the activity-service result back to HomeFragment: callBack casts the result to
 * ActivityResp and posts it on the fragment's handler. HomeFragment.handleMessage then routes it
 * by the what code to handleActivities.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

/**
 * 获取活动信息
 *
 */
class ActivityCallBack2 extends ServiceCallBack {

    final HomeFragment fragment;

    ActivityCallBack2(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void callBack(Object obj) {
        ActivityResp resp = (ActivityResp) obj;
        sendActivityMessage(resp);
    }



    /**
     * 发送活动信息消息
     * 
     * @param response
     */
    public void sendActivityMessage(ActivityResp response) {

        Logger2.debug("getData response = " + response);

        // Message.obtain reuses a pooled Message rather than allocating one, and the handler hands
        // it back to the pool after dispatch.
        Message msg = Message.obtain();
        // 123 must match the case in HomeFragment.handleMessage; any other value would match
        // neither case there, and the ads would never be shown.
        msg.what = 123;
        msg.obj = response;
        fragment.handler.sendMessage(msg);
    }
}
