/*
 * Fixes the request head's action to MODIFY_PSD in every constructor; the four-argument form
 * passes null for verify and sign, while the six-argument form forwards them.
 */
package com.ixtelin.client.model.message;

public class ModifyPsdReqHead extends ReqHead {
	public ModifyPsdReqHead() {
		super(ActionType.MODIFY_PSD);
	}
	public ModifyPsdReqHead(String proVersion, String transActionId,
			String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.MODIFY_PSD, transActionId, timestamp, verify, sign, userId);
	}
	public ModifyPsdReqHead(String proVersion, String transActionId,
			String timestamp, String userId) {
		super(proVersion, ActionType.MODIFY_PSD, transActionId, timestamp, null, null, userId);
	}
}
