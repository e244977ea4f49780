/*
 * Request head that always supplies ActionType.SHOPPINGCART to ReqHead, so callers only provide
 * the other fields.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartReqHead extends ReqHead {
	
	public ShoppingCartReqHead() {
		super(ActionType.SHOPPINGCART);
	}
	
	public ShoppingCartReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.SHOPPINGCART, sign, timestamp, deviceId, version,
				channel);
	}
	
	public ShoppingCartReqHead(String transActionId, String sign,
			String timestamp,String channel) {
		// Form for callers without device details; deviceId and version are passed as null.
		super(transActionId, ActionType.SHOPPINGCART, sign, timestamp, null, null,
				channel);
	}
	
}
