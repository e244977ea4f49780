package com.calrefen.online;

import java.util.TimerTask;

/**
 * 重置返回键标记
 *
 */
class ResetFlagTask extends TimerTask {

	final MainActivity activity;

	ResetFlagTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is static and this runs on the main thread. Clearing it ends the window for a
		// second back press.
		MainActivity.backPressedOnce = false;
	}
}
