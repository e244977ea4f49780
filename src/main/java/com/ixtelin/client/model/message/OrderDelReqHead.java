/*
 * Sets the request head's action to ORDER_DEL in each constructor; the four-argument form passes
 * null for verify and sign, and the six-argument form forwards them.
 */
package com.ixtelin.client.model.message;

public class OrderDelReqHead extends ReqHead {
	public OrderDelReqHead() {
		super(ActionType.ORDER_DEL);
	}
	
	public OrderDelReqHead(String proVersion, String transActionId,
			String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.ORDER_DEL, transActionId, timestamp, verify, sign, userId);
	}
	public OrderDelReqHead(String proVersion, String transActionId,
			String timestamp, String userId) {
		super(proVersion, ActionType.ORDER_DEL, transActionId, timestamp, null, null, userId);
	}
}
