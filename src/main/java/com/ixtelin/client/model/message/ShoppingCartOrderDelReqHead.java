/*
 * Request head that always gives ReqHead ActionType.SHOPPINGCART_ORDER_DEL, whichever of the three
 * constructors is called.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartOrderDelReqHead extends ReqHead {
	
	public ShoppingCartOrderDelReqHead() {
		super(ActionType.SHOPPINGCART_ORDER_DEL);
	}
	
	public ShoppingCartOrderDelReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.SHOPPINGCART_ORDER_DEL, sign, timestamp, deviceId, version,
				channel);
	}
	
	public ShoppingCartOrderDelReqHead(String transActionId, String sign,
			String timestamp,String channel) {
		// Shorter form for callers without device data; deviceId and version go up as null.
		super(transActionId, ActionType.SHOPPINGCART_ORDER_DEL, sign, timestamp, null, null,
				channel);
	}
	
}
