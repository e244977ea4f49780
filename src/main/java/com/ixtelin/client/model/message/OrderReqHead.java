/*
 * Sets the request head's action to ORDER in each constructor; the four-argument form passes null
 * for verify and sign, and the six-argument form forwards them.
 */
package com.ixtelin.client.model.message;

public class OrderReqHead extends ReqHead {
	public OrderReqHead() {
		super(ActionType.ORDER);
	}
	
	public OrderReqHead(String proVersion, String transActionId,
			String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.ORDER, transActionId, timestamp, verify, sign, userId);
	}
	public OrderReqHead(String proVersion, String transActionId,
			String timestamp, String userId) {
		super(proVersion, ActionType.ORDER, transActionId, timestamp, null, null, userId);
	}
}
