package com.calrefen.online;

import android.content.Intent;

import java.util.TimerTask;

/**
 * The splash screen's one exit: opens the five-tab main screen and closes the splash.
 */
class SplashTimerTask extends TimerTask {

	final WelcomeActivity activity;

	SplashTimerTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the Timer thread; the screen change is handed to the UI thread.
		activity.runOnUiThread(new OpenMainScreen(activity));
	}

	static class OpenMainScreen implements Runnable {
		private final WelcomeActivity activity;

		OpenMainScreen(WelcomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			Intent intent = new Intent(activity, MainActivity2.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
