/*
 * Request header for TIDDING_DEL; each constructor forwards ActionType.TIDDING_DEL to ReqHead with
 * the caller's session, user and device values.
 */
package com.ixtelin.client.model.message;

public class TidingDelReqHead extends ReqHead{

	public TidingDelReqHead() {
		super(ActionType.TIDDING_DEL);
	}

	public TidingDelReqHead(String sessionId, String userId, String deviceId,
			String channel, String version, String extra) {
		super(sessionId, ActionType.TIDDING_DEL, userId, deviceId, channel, version,
				extra);
	}
	
	/**
	 * Passes null for channel and version.
	 */
	public TidingDelReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.TIDDING_DEL, userId, deviceId,null, null, extra);
	}

	
}
