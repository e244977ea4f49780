/*
 * Each constructor supplies ActionType.COUPON to ReqHead, so callers pass only session, user,
 * device and request identifiers.
 */
package com.ixtelin.client.model.message;

public class CouponReqHead extends ReqHead {
	public CouponReqHead() {
		super(ActionType.COUPON);
	}

	public CouponReqHead(String sessionId, String userId, String deviceId,
			String appVersion, String osVersion, String requestId) {
		super(sessionId, ActionType.COUPON, userId, deviceId, appVersion,
				osVersion, requestId);
	}

	/**
	 * Sends null for the app and OS version fields.
	 */
	public CouponReqHead(String sessionId, String userId, String deviceId,
			String requestId) {
		super(sessionId, ActionType.COUPON, userId, deviceId, null, null,
				requestId);
	}

}
