/*
 * Handles the result of SDK initialisation. On success it registers a session listener with the
 * SDK's login service; on failure it only logs the code and message.
 */
package com.calrefen.online;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.calrefen.online.util.Logger2;

class SdkInitCallback implements InitResultCallback {
    final YoumeApplication application;

    SdkInitCallback(YoumeApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        // 设置登录会话的状态监听器
        AlibabaSDK.getService(LoginService.class).setSessionListener(new SessionStateListener(this));
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger2.debug("alibaba  code = " + code + ", msg = " + msg);
    }
}
