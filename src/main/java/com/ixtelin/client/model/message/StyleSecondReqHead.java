/*
 * Request header whose constructors all pin the action to ActionType.STYLE_SECOND; callers pick a
 * constructor by how many of the optional fields they have.
 */
package com.ixtelin.client.model.message;

/**
 * 款式二级标签请求包头
 */
public class StyleSecondReqHead extends ReqHead {

	public StyleSecondReqHead() {
		super(ActionType.STYLE_SECOND);
	}

	public StyleSecondReqHead(String sessionId, String userId, String deviceId, String channel, String version, String extra) {
		super(sessionId, ActionType.STYLE_SECOND, userId, deviceId, channel, version, extra);
	}
	
	/**
	 * Passes null for channel and version.
	 */
	public StyleSecondReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.STYLE_SECOND, userId, deviceId, null, null, extra);
	}

}
