/*
 * Request head that always supplies ActionType.SHARE_SUCCESS to ReqHead, so callers only give the
 * remaining fields.
 */
package com.ixtelin.client.model.message;

public class ShareSuccessReqHead extends ReqHead {
	public ShareSuccessReqHead() {
		super(ActionType.SHARE_SUCCESS);
	}

	public ShareSuccessReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.SHARE_SUCCESS, sign, timestamp, deviceId, version,
				channel);
	}
	
	public ShareSuccessReqHead(String transActionId, String sign,
			String timestamp, String channel) {
		// Callers lacking device data use this form; deviceId and version are sent up as null.
		super(transActionId, ActionType.SHARE_SUCCESS, sign, timestamp, null, null,
				channel);
	}
}
