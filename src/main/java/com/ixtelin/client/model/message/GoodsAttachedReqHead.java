/*
 * Each constructor passes ActionType.GOODS_ATTACHED to ReqHead, so the action type is fixed and
 * callers provide only the identifiers and, optionally, the versions.
 */
package com.ixtelin.client.model.message;

public class GoodsAttachedReqHead extends ReqHead {
	public GoodsAttachedReqHead() {
		super(ActionType.GOODS_ATTACHED);
	}

	public GoodsAttachedReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.GOODS_ATTACHED, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * The short form leaves appVersion and osVersion null.
	 */
	public GoodsAttachedReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.GOODS_ATTACHED, userId, deviceId, null, null,
				requestId);
	}

}
