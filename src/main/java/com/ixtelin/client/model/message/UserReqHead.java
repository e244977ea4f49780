/*
 * Request head preset to the USER action, which every constructor forwards to ReqHead.
 */
package com.ixtelin.client.model.message;

/**
 * 获取用户信息包装.
 *
 */
public class UserReqHead extends ReqHead {

    public UserReqHead() {
        super(ActionType.USER);
    }

    public UserReqHead(String token, String version, String deviceId, String channel, String extra, String remark) {
        super(token, ActionType.USER, version, deviceId, channel, extra, remark);
    }

    public UserReqHead(String token, String version, String deviceId, String remark) {
        // This variant leaves channel and extra null.
        super(token, ActionType.USER, version, deviceId, null, null, remark);
    }
}
