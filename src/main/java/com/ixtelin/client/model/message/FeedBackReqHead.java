/*
 * Every constructor gives ReqHead ActionType.FEEDBACK, so only the session, user, device and
 * request values vary between instances.
 */
package com.ixtelin.client.model.message;

public class FeedBackReqHead extends ReqHead {
	public FeedBackReqHead() {
		super(ActionType.FEEDBACK);
	}

	public FeedBackReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.FEEDBACK, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * Passes null for appVersion and osVersion.
	 */
	public FeedBackReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.FEEDBACK, userId, deviceId, null, null,
				requestId);
	}

}
