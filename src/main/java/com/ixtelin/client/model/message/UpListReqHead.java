/*
 * Request header that passes ActionType.UP_LIST to ReqHead in every constructor, alongside the
 * caller's session, user and device values.
 */
package com.ixtelin.client.model.message;

public class UpListReqHead extends ReqHead {

	public UpListReqHead() {
		super(ActionType.UP_LIST);
	}

	public UpListReqHead(String sessionId, String userId, String deviceId, String channel, String version, String extra) {
		super(sessionId, ActionType.UP_LIST, userId, deviceId, channel, version, extra);
	}

	/**
	 * Leaves channel and version null.
	 */
	public UpListReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.UP_LIST, userId, deviceId, null, null, extra);
	}

}
