/*
 * Request header whose constructors all hand ActionType.THIRD_LOGIN to ReqHead, so the action type
 * comes from this class and not from the caller.
 */
package com.ixtelin.client.model.message;

/**
 * 第三方登录请求包头
 */
public class ThirdLoginReqHead extends ReqHead {

	public ThirdLoginReqHead() {
		super(ActionType.THIRD_LOGIN);
	}

	public ThirdLoginReqHead(String sessionId, String userId, String deviceId, String channel, String version,
			String extra) {
		super(sessionId, ActionType.THIRD_LOGIN, userId, deviceId, channel, version, extra);
	}

	/**
	 * Channel and version are passed up as null.
	 */
	public ThirdLoginReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.THIRD_LOGIN, userId, deviceId, null, null, extra);
	}

}
