/*
 * Request head for the activity call. Each constructor hands the activity action to ReqHead
 * itself, so callers give only the version, transaction id, timestamp, user id and, optionally,
 * verify and sign.
 */
package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to ACTIVITY.
 */
public class ActivityReqHead extends ReqHead {

	public ActivityReqHead() {
		super(ActionType.ACTIVITY);
	}

	public ActivityReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.ACTIVITY, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public ActivityReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.ACTIVITY, transActionId, timestamp, null, null, userId);
	}

}
