/*
 * Fixes the action type to ActionType.CONSIGNEE_MODIFY in every constructor, so callers supply
 * only the session, user, device and request identifiers and, optionally, app and OS versions.
 */
package com.ixtelin.client.model.message;

public class ConsigneeModifyReqHead extends ReqHead {
	public ConsigneeModifyReqHead() {
		super(ActionType.CONSIGNEE_MODIFY);
	}

	public ConsigneeModifyReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.CONSIGNEE_MODIFY, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * The short form passes null for appVersion and osVersion to ReqHead.
	 */
	public ConsigneeModifyReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.CONSIGNEE_MODIFY, userId, deviceId, null, null,
				requestId);
	}

}
