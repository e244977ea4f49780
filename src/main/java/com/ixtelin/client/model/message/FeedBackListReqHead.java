/*
 * Fixes ActionType.FEEDBACK_LIST in every constructor call to ReqHead, leaving callers to provide
 * only the identifiers and, optionally, the versions.
 */
package com.ixtelin.client.model.message;

public class FeedBackListReqHead extends ReqHead {
	public FeedBackListReqHead() {
		super(ActionType.FEEDBACK_LIST);
	}

	public FeedBackListReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.FEEDBACK_LIST, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * The four-argument form fills appVersion and osVersion with null.
	 */
	public FeedBackListReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.FEEDBACK_LIST, userId, deviceId, null, null,
				requestId);
	}

}
