/*
 * Stand-in for the OpenIM channel: only the network state the captcha screen asks about when a
 * captcha fails. The OpenIM stand-ins use no network, so a failure is never put down to a missing
 * network.
 */
package com.alibaba.mobileim;

public class YWChannel {

	private static final YWChannel instance = new YWChannel();

	private final NetWorkState netWorkState = new NetWorkState();

	public static YWChannel getInstance() {
		return instance;
	}

	public NetWorkState getNetWorkState() {
		return netWorkState;
	}

	public static class NetWorkState {

		public boolean isNetWorkNull() {
			return false;
		}
	}
}
