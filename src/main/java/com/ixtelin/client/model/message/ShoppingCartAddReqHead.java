/*
 * Request head that always hands ActionType.SHOPPINGCART_ADD to ReqHead, so every cart-add request
 * carries the right action.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartAddReqHead extends ReqHead {
	
	public ShoppingCartAddReqHead() {
		super(ActionType.SHOPPINGCART_ADD);
	}
	
	public ShoppingCartAddReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.SHOPPINGCART_ADD, sign, timestamp, deviceId, version,
				channel);
	}
	
	public ShoppingCartAddReqHead(String transActionId, String sign,
			String timestamp,String channel) {
		// Four-argument form for callers without device details; deviceId and version pass up as
		// null.
		super(transActionId, ActionType.SHOPPINGCART_ADD, sign, timestamp, null, null,
				channel);
	}
	
}
