/*
 * Request head for the delete-consignee call. Each constructor passes the delete action to
 * ReqHead, and the four-argument form leaves verify and sign null.
 */
package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to CONSIGNEE_DEL.
 */
public class ConsigneeDelReqHead extends ReqHead {

	public ConsigneeDelReqHead() {
		super(ActionType.CONSIGNEE_DEL);
	}

	public ConsigneeDelReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.CONSIGNEE_DEL, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public ConsigneeDelReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.CONSIGNEE_DEL, transActionId, timestamp, null, null, userId);
	}

}
