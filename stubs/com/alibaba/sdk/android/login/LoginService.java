/*
 * Stand-in for the Alibaba SDK's login service: only the session listener hook the app sets.
 * There is no Taobao sign-in here, so the session never changes and the listener is not called.
 */
package com.alibaba.sdk.android.login;

import com.alibaba.sdk.android.session.SessionListener;

public class LoginService {

	private SessionListener sessionListener;

	public void setSessionListener(SessionListener listener) {
		sessionListener = listener;
	}
}
