/*
 * Request header for the STYLE_FIRST action; each of its three constructors passes
 * ActionType.STYLE_FIRST up to ReqHead along with the caller's values.
 */
package com.ixtelin.client.model.message;

public class StyleFirstReqHead extends ReqHead {

	public StyleFirstReqHead() {
		super(ActionType.STYLE_FIRST);
	}

	public StyleFirstReqHead(String sessionId, String userId, String deviceId,String channel,String version, String extra) {
		super(sessionId, ActionType.STYLE_FIRST, userId, deviceId,channel,version, extra);
	}

	/**
	 * Short form: passes null for channel and version.
	 */
	public StyleFirstReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.STYLE_FIRST, userId, deviceId, null, null,extra);
	}

}
