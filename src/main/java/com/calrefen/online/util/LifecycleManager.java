package com.calrefen.online.util;

/**
 * Registers an activity's handler with the MessageDispatcher and takes it off again.
 */
public class LifecycleManager {

	public void addHandler(ActivityHandler handler) {
		MessageDispatcher.getInstance().addHandler(handler);
	}

	public void removeHandler(ActivityHandler handler) {
		MessageDispatcher.getInstance().removeHandler(handler);
	}
}
