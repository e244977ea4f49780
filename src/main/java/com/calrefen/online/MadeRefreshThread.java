/*
 * Runs prepareWorkForSave on a new thread, then reports completion by handing a message with no
 * obj directly to the MessageDispatcher's current callback.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.calrefen.online.util.MessageDispatcher;

class MadeRefreshThread extends Thread {
	final MadeActivity activity;

	MadeRefreshThread(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This call finishes before the message is built, so the receiver sees the prepared work.
		activity.prepareWorkForSave();
		Message msg = Message.obtain();
		msg.what = 554766723;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
		super.run();
	}
}
