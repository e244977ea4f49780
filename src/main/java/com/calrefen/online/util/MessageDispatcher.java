package com.calrefen.online.util;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One path for every message: the callback may be called from any thread, and it posts a copy
 * of the message to each registered ActivityHandler, so every activity still on the back stack
 * receives it on the main thread.
 */
public class MessageDispatcher {

	private static MessageDispatcher instance;

	private final List<ActivityHandler> handlers = new CopyOnWriteArrayList<ActivityHandler>();

	private final Handler.Callback callback = new DispatchCallback(this);

	private MessageDispatcher() {
	}

	public static synchronized MessageDispatcher getInstance() {
		if (instance == null) {
			instance = new MessageDispatcher();
		}
		return instance;
	}

	/**
	 * Never null.
	 */
	public Handler.Callback getCallback() {
		return callback;
	}

	void addHandler(ActivityHandler handler) {
		if (handler != null && !handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	void removeHandler(ActivityHandler handler) {
		handlers.remove(handler);
	}

	/**
	 * The caller keeps its own message; each handler gets its own copy.
	 */
	void dispatch(Message msg) {
		for (ActivityHandler handler : handlers) {
			handler.sendMessage(Message.obtain(msg));
		}
	}

	private static class DispatchCallback implements Handler.Callback {

		final MessageDispatcher dispatcher;

		DispatchCallback(MessageDispatcher dispatcher) {
			this.dispatcher = dispatcher;
		}

		@Override
		public boolean handleMessage(Message msg) {
			dispatcher.dispatch(msg);
			return true;
		}
	}
}
