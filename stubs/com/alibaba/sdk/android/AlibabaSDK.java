/*
 * Stand-in for the Alibaba (Baichuan) SDK entry point: settings, asynchronous init and the
 * service look-up. There is no remote side. Init always succeeds; the services it hands out are
 * the local stand-ins LoginService and ItemService (the latter answers every purchase unpaid).
 */
package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.ItemService;

public class AlibabaSDK {

	private static LoginService loginService;
	private static ItemService itemService;

	/** The stand-in has no servers or login pages, so settings change nothing. */
	public static void setProperty(String group, String key, String value) {
	}

	/** See setProperty. */
	public static void setEnvironment(Environment env) {
	}

	/**
	 * Returns at once; the services become available and the callback's onSuccess runs on the
	 * main looper afterwards.
	 */
	public static void asyncInit(Context context, InitResultCallback callback) {
		new Handler(Looper.getMainLooper()).post(new InitTask(callback));
	}

	/** Null for a service this stand-in does not have, and for every service before init. */
	public static <T> T getService(Class<T> type) {
		if (type == LoginService.class) {
			return type.cast(loginService);
		}
		if (type == ItemService.class) {
			return type.cast(itemService);
		}
		return null;
	}

	private static class InitTask implements Runnable {
		private final InitResultCallback callback;

		InitTask(InitResultCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			if (loginService == null) {
				loginService = new LoginService();
				itemService = new ItemService();
			}
			if (callback != null) {
				callback.onSuccess();
			}
		}
	}
}
