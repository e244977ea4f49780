/*
 * Session listener that SdkInitCallback registers with the login service once SDK initialisation
 * succeeds. It receives each change in login state.
 */
package com.calrefen.online;

import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

class SessionStateListener implements SessionListener {
    final SdkInitCallback outer;

    SessionStateListener(SdkInitCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onStateChanged(Session session) {
        // 此处添加登录状态变化后的代码
    }
}
