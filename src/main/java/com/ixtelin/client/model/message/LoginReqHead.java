/*
 * Login request head; each constructor passes ActionType.LOG_IN to ReqHead.
 */
package com.ixtelin.client.model.message;

public class LoginReqHead extends ReqHead {
    public LoginReqHead() {
        super(ActionType.LOG_IN);
    }

    public LoginReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.LOG_IN, channel, appVersion, platform, imei, signature);
    }

    /**
     * Passes null for platform and imei, leaving the other fields as given.
     */
    public LoginReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.LOG_IN, channel, appVersion, null, null, signature);
    }
}
