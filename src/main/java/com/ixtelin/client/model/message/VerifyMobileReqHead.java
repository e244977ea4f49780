/*
 * Request head fixed to the VERIFY_MOBILE action. The constructors forward that action to ReqHead,
 * so only the token, version, device and remark fields vary.
 */
package com.ixtelin.client.model.message;

/**
 * 认证手机请求消息.
 *
 */
public class VerifyMobileReqHead extends ReqHead {

    public VerifyMobileReqHead() {
        super(ActionType.VERIFY_MOBILE);
    }

    public VerifyMobileReqHead(String token, String version, String deviceId, String channel, String extra, String remark) {
        super(token, ActionType.VERIFY_MOBILE, version, deviceId, channel, extra, remark);
    }

    public VerifyMobileReqHead(String token, String version, String deviceId, String remark) {
        // Passing through this form leaves channel and extra null.
        super(token, ActionType.VERIFY_MOBILE, version, deviceId, null, null, remark);
    }
}
