/*
 * Advances the looping pager by one page. LoopTimerTask runs it on the UI thread.
 */
package com.calrefen.online.widget;

class LoopRunnable implements Runnable {
	final LoopTimerTask loopTask;

	LoopRunnable(LoopTimerTask loopTask) {
		this.loopTask = loopTask;
	}

	@Override
	public void run() {
		loopTask.loopPager.setCurrentItem(loopTask.loopPager.getCurrentItem() + 1);
	}
}
