package com.calrefen.online;

import java.util.TimerTask;

/**
	 * 超过2秒重置退出标志
	 */
	class ExitResetTask extends TimerTask {

		final MainActivity2 activity;
		
		ExitResetTask(MainActivity2 act){
			activity = act;
		}
		
		
		@Override
		public void run() {
			// Runs on the main thread 2000 ms after the first Back press and re-arms the exit
			// prompt.
			activity.exitPressed = false;
		}
	}
