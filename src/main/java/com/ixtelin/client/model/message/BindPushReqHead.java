/*
 * Request head for the push-binding call. Each constructor passes the push-binding action to
 * ReqHead, and the four-argument form leaves both verify and sign unset.
 */
package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to BIND_PUSH.
 */
public class BindPushReqHead extends ReqHead {

	public BindPushReqHead() {
		super(ActionType.BIND_PUSH);
	}

	public BindPushReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.BIND_PUSH, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public BindPushReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.BIND_PUSH, transActionId, timestamp, null, null, userId);
	}

}
