/*
 * Request header whose constructors fix the action to ActionType.TIDDING and pass the remaining
 * fields up to ReqHead.
 */
package com.ixtelin.client.model.message;

public class TidingReqHead extends ReqHead{

	public TidingReqHead() {
		super(ActionType.TIDDING);
	}

	public TidingReqHead(String sessionId, String userId, String deviceId,
			String channel, String version, String extra) {
		super(sessionId, ActionType.TIDDING, userId, deviceId, channel, version,
				extra);
	}
	
	/**
	 * Channel and version are sent as null.
	 */
	public TidingReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.TIDDING, userId, deviceId,null, null, extra);
	}
	
}
