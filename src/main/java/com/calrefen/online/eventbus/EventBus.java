package com.calrefen.online.eventbus;

import com.calrefen.online.event.ServiceRequest;

/**
 * Holds one listener; post hands the request to it at once, on the calling thread. With no
 * listener set, the request is dropped.
 */
public class EventBus {

	private static EventBus instance;

	private EventListener listener;

	private EventBus() {
	}

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	public void post(ServiceRequest request) {
		if (listener != null) {
			listener.onEvent(request);
		}
	}

	public interface EventListener {

		void onEvent(ServiceRequest request);
	}
}
