/*
 * Request header that locks the action to ActionType.TAG; the four-argument constructor leaves
 * channel and version null.
 */
package com.ixtelin.client.model.message;

public class TagReqHead extends ReqHead {

	public TagReqHead() {
		super(ActionType.TAG);
	}

	public TagReqHead(String sessionId, String userId, String deviceId,
			String channel, String version, String extra) {
		super(sessionId, ActionType.TAG, userId, deviceId, channel, version,
				extra);
	}
	
	public TagReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.TAG, userId, deviceId, null, null, extra);
	}

}
