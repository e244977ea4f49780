/*
 * Sets the request head's action to ORDER_ADD in each constructor; the four-argument form passes
 * null for verify and sign, and the six-argument form forwards them.
 */
package com.ixtelin.client.model.message;

public class OrderAddReqHead extends ReqHead {
	public OrderAddReqHead() {
		super(ActionType.ORDER_ADD);
	}
	
	public OrderAddReqHead(String proVersion, String transActionId,
			String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.ORDER_ADD, transActionId, timestamp, verify, sign, userId);
	}
	public OrderAddReqHead(String proVersion, String transActionId,
			String timestamp, String userId) {
		super(proVersion, ActionType.ORDER_ADD, transActionId, timestamp, null, null, userId);
	}
}
