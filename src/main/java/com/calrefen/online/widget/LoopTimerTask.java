/*
 * Timer tick that hands the page advance to the activity's UI thread, because a Timer runs on its
 * own thread.
 */
package com.calrefen.online.widget;

import java.util.TimerTask;

class LoopTimerTask extends TimerTask {
	final LoopViewPager loopPager;

	LoopTimerTask(LoopViewPager loopPager) {
		this.loopPager = loopPager;
	}

	@Override
	public void run() {
		loopPager.activity.runOnUiThread(new LoopRunnable(this));
	}

}
