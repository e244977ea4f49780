/*
 * Each constructor forwards ActionType.GOODS_ACTION to ReqHead, so the action type cannot differ
 * between instances of this head.
 */
package com.ixtelin.client.model.message;

public class GoodsActionCountReqHead extends ReqHead {
	
	public GoodsActionCountReqHead(){
		super(ActionType.GOODS_ACTION);
	}
	
	public GoodsActionCountReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.GOODS_ACTION, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * Fills appVersion and osVersion with null when only four identifiers are supplied.
	 */
	public GoodsActionCountReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.GOODS_ACTION, userId, deviceId, null, null,
				requestId);
	}

}
