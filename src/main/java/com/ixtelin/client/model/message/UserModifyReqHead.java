/*
 * Request head fixed to the USER_MODIFY action. Each constructor passes that action on to ReqHead,
 * so callers never set it.
 */
package com.ixtelin.client.model.message;

/**
 * 修改用户信息包装.
 *
 */
public class UserModifyReqHead extends ReqHead {

    public UserModifyReqHead() {
        super(ActionType.USER_MODIFY);
    }

    public UserModifyReqHead(String token, String version, String deviceId, String channel, String extra, String remark) {
        super(token, ActionType.USER_MODIFY, version, deviceId, channel, extra, remark);
    }

    public UserModifyReqHead(String token, String version, String deviceId, String remark) {
        // The four-argument form fills channel and extra with null.
        super(token, ActionType.USER_MODIFY, version, deviceId, null, null, remark);
    }
}
