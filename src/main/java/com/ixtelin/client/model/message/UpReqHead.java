/*
 * Request header that fixes the action to ActionType.UP in all three constructors.
 */
package com.ixtelin.client.model.message;

public class UpReqHead extends ReqHead {

	public UpReqHead() {
		super(ActionType.UP);
	}

	public UpReqHead(String sessionId, String userId, String deviceId, String channel, String version, String extra) {
		super(sessionId, ActionType.UP, userId, deviceId, channel, version, extra);
	}

	/**
	 * Channel and version are passed up as null.
	 */
	public UpReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.UP, userId, deviceId, null, null, extra);
	}

}
