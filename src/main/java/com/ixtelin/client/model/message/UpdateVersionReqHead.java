/*
 * Request head locked to the UPDATE_VERSION action, which every constructor forwards to ReqHead
 * ahead of the caller's fields.
 */
package com.ixtelin.client.model.message;

/**
 * 版本升级请求消息.
 *
 */
public class UpdateVersionReqHead extends ReqHead {

	public UpdateVersionReqHead() {
		super(ActionType.UPDATE_VERSION);
	}

	public UpdateVersionReqHead(String token, String version, String deviceId, String channel, String extra, String remark) {
		super(token, ActionType.UPDATE_VERSION, version, deviceId, channel, extra, remark);
	}

	public UpdateVersionReqHead(String token, String version, String deviceId, String remark) {
		// Channel and extra are sent as null in this form.
		super(token, ActionType.UPDATE_VERSION, version, deviceId, null, null, remark);
	}
}
