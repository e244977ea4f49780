/*
 * Request head that always hands ActionType.RETRIEVE_PSD to ReqHead, so no caller picks the
 * action.
 */
package com.ixtelin.client.model.message;

public class RetrievePsdReqHead extends ReqHead {
	
	public RetrievePsdReqHead() {
		super(ActionType.RETRIEVE_PSD);
	}
	
	public RetrievePsdReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.RETRIEVE_PSD, sign, timestamp, deviceId, version,
				channel);
	}
	
	public RetrievePsdReqHead(String transActionId, String sign,
			String timestamp,String channel) {
		// Short form for callers with no device data; deviceId and version are passed up as null.
		super(transActionId, ActionType.RETRIEVE_PSD, sign, timestamp, null, null,
				channel);
	}
	
}
