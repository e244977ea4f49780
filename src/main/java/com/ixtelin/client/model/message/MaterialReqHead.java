/*
 * Request head for puzzle materials; every constructor here passes ActionType.GET_MATERIAL to
 * ReqHead.
 */
package com.ixtelin.client.model.message;

public class MaterialReqHead extends ReqHead {
    public MaterialReqHead() {
        super(ActionType.GET_MATERIAL);
    }

    public MaterialReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.GET_MATERIAL, channel, appVersion, platform, imei, signature);
    }

    /**
     * Same call with platform and imei passed as null.
     */
    public MaterialReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.GET_MATERIAL, channel, appVersion, null, null, signature);
    }
}
