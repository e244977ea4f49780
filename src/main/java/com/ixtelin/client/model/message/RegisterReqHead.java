/*
 * Builds registration request heads; the argument constructors set the action to REGISTER, but the
 * no-argument one leaves the action null until setAction is called.
 */
package com.ixtelin.client.model.message;

public class RegisterReqHead extends ReqHead {
	public RegisterReqHead() {}
	public RegisterReqHead(String proVersion, String transActionId, String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.REGISTER, transActionId, timestamp, verify, sign, userId);
	}
	public RegisterReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.REGISTER, transActionId, timestamp, null, null, userId);
	}
}
