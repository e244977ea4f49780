/*
 * Every constructor forwards ActionType.COUPON_DES to ReqHead, so the action type is fixed and
 * callers pass only the identifiers.
 */
package com.ixtelin.client.model.message;

public class CouponDesReqHead extends ReqHead {
	public CouponDesReqHead() {
		super(ActionType.COUPON_DES);
	}

	public CouponDesReqHead(String sessionId, String userId,
			String deviceId, String appVersion, String osVersion,
			String requestId) {
		super(sessionId, ActionType.COUPON_DES, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * Passes null for appVersion and osVersion when only four identifiers are given.
	 */
	public CouponDesReqHead(String sessionId, String userId,
			String deviceId, String requestId) {
		super(sessionId, ActionType.COUPON_DES, userId, deviceId, null, null,
				requestId);
	}

}
