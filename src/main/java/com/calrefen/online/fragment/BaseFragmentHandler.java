/*
 * Handler that forwards each message it receives to the handleMessage of the fragment it was built
 * with.
 */
package com.calrefen.online.fragment;

import android.os.Handler;
import android.os.Message;

class BaseFragmentHandler extends Handler {
    final BaseFragment2 fragment;

    BaseFragmentHandler(BaseFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.handleMessage(msg);
    }
}
