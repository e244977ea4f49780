/*
 * Request header for SUBJECT_HIT; every constructor passes ActionType.SUBJECT_HIT up to ReqHead
 * together with the caller's values.
 */
package com.ixtelin.client.model.message;

public class SubjectHitReqHead extends ReqHead {

	public SubjectHitReqHead() {
		super(ActionType.SUBJECT_HIT);
	}

	public SubjectHitReqHead(String sessionId, String userId, String deviceId,
			String channel, String version, String extra) {
		super(sessionId, ActionType.SUBJECT_HIT, userId, deviceId, channel, version,
				extra);
	}
	
	/**
	 * Leaves out channel and version and sends null in their places.
	 */
	public SubjectHitReqHead(String sessionId, String userId, String deviceId, String extra) {
		super(sessionId, ActionType.SUBJECT_HIT, userId, deviceId, null, null, extra);
	}

}
