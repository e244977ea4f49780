package com.calrefen.online.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrefen.online.base.BaseActivity;

/**
 * Runs on the main looper. Every message it receives goes through the activity's five hooks in
 * the order MessageHandler declares them; the return values do not stop the chain.
 */
public class ActivityHandler extends Handler {

	private final BaseActivity activity;

	public ActivityHandler(BaseActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.prepareMessage(msg);
		activity.handleMessage(msg);
		activity.handleBackgroundMessage(msg);
		activity.handleUiMessage(msg);
		activity.handleFinishedMessage(msg);
	}
}
