/*
 * Request head that always gives ReqHead ActionType.SEARCH, so the action can't be set wrongly.
 */
package com.ixtelin.client.model.message;

public class SearchReqHead extends ReqHead {
	
	public SearchReqHead() {
		super(ActionType.SEARCH);
	}
	
	public SearchReqHead(String transActionId, String sign,
			String timestamp, String deviceId, String version, String channel) {
		super(transActionId, ActionType.SEARCH, sign, timestamp, deviceId, version,
				channel);
	}
	
	public SearchReqHead(String transActionId, String sign,
			String timestamp,String channel) {
		// Four-argument form; deviceId and version go up as null.
		super(transActionId, ActionType.SEARCH, sign, timestamp, null, null,
				channel);
	}
	
}
