/*
 * Request head for the add-consignee call. Each constructor passes the add-consignee action to
 * ReqHead, so callers never choose the action themselves.
 */
package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to CONSIGNEE_ADD.
 */
public class ConsigneeAddReqHead extends ReqHead {

	public ConsigneeAddReqHead() {
		super(ActionType.CONSIGNEE_ADD);
	}

	public ConsigneeAddReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.CONSIGNEE_ADD, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public ConsigneeAddReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.CONSIGNEE_ADD, transActionId, timestamp, null, null, userId);
	}

}
