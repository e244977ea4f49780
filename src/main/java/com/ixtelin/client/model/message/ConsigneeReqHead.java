/*
 * Each constructor hands ActionType.CONSIGNEE to ReqHead, so a caller cannot choose a different
 * action type for this head.
 */
package com.ixtelin.client.model.message;

public class ConsigneeReqHead extends ReqHead {
	public ConsigneeReqHead() {
		super(ActionType.CONSIGNEE);
	}

	public ConsigneeReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.CONSIGNEE, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * Leaves appVersion and osVersion null in ReqHead.
	 */
	public ConsigneeReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.CONSIGNEE, userId, deviceId, null, null,
				requestId);
	}

}
