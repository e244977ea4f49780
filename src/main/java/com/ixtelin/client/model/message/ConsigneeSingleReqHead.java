/*
 * Every constructor passes ActionType.CONSIGNEE_SINGLE to ReqHead along with the caller's
 * identifiers, so the action type of this head is fixed.
 */
package com.ixtelin.client.model.message;

public class ConsigneeSingleReqHead extends ReqHead {
	
	public ConsigneeSingleReqHead() {
		super(ActionType.CONSIGNEE_SINGLE);
	}

	public ConsigneeSingleReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.CONSIGNEE_SINGLE, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * This four-argument form sends null for both appVersion and osVersion.
	 */
	public ConsigneeSingleReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.CONSIGNEE_SINGLE, userId, deviceId, null, null,
				requestId);
	}

}
