package com.calrefen.online.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts. Some service callbacks call this from a worker thread, so the toast is posted to
 * the main thread when needed.
 */
public class ToastUtil {

	public static void show(Context context, String text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new ToastTask(context, text));
		}
	}

	private static class ToastTask implements Runnable {

		final Context context;
		final String text;

		ToastTask(Context context, String text) {
			this.context = context;
			this.text = text;
		}

		@Override
		public void run() {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
