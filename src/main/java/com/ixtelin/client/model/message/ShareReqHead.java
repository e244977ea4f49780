/*
 * Request head that always passes ActionType.SHARE to ReqHead, whichever constructor is used.
 */
package com.ixtelin.client.model.message;

public class ShareReqHead extends ReqHead{
	public ShareReqHead() {
		super(ActionType.SHARE);
	}

	public ShareReqHead(String transActionId, String sign, String timestamp,
			String deviceId, String version, String channel) {
		super(transActionId, ActionType.SHARE, sign, timestamp, deviceId,
				version, channel);
	}

	public ShareReqHead(String transActionId, String sign, String timestamp,
			String channel) {
		// Shorter form for callers without device details; deviceId and version become null.
		super(transActionId, ActionType.SHARE, sign, timestamp, null, null, channel);
	}
	
}
