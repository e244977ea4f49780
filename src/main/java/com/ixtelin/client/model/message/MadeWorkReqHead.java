/*
 * Request head for adding a work; each constructor passes ActionType.WORK_UPLOAD to ReqHead.
 */
package com.ixtelin.client.model.message;

public class MadeWorkReqHead extends ReqHead {
    public MadeWorkReqHead() {
        super(ActionType.WORK_UPLOAD);
    }

    public MadeWorkReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.WORK_UPLOAD, channel, appVersion, platform, imei, signature);
    }

    /**
     * Four-argument form leaves platform and imei null.
     */
    public MadeWorkReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.WORK_UPLOAD, channel, appVersion, null, null, signature);
    }
}
