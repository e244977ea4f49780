package com.calrefen.online.util;

import android.os.Message;

/**
 * The hooks an ActivityHandler calls, in this order, for every message the MessageDispatcher
 * hands it.
 */
public interface MessageHandler {

	void prepareMessage(Message msg);

	boolean handleMessage(Message msg);

	boolean handleBackgroundMessage(Message msg);

	boolean handleUiMessage(Message msg);

	boolean handleFinishedMessage(Message msg);
}
