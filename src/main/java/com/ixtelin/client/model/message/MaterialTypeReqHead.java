/*
 * Request head for material types; each constructor passes ActionType.GET_MATERIAL_TYPE to ReqHead
 * rather than taking an action argument.
 */
package com.ixtelin.client.model.message;

public class MaterialTypeReqHead extends ReqHead {
    public MaterialTypeReqHead() {
        super(ActionType.GET_MATERIAL_TYPE);
    }

    public MaterialTypeReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.GET_MATERIAL_TYPE, channel, appVersion, platform, imei, signature);
    }

    /**
     * Four-argument form fills platform and imei with null.
     */
    public MaterialTypeReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.GET_MATERIAL_TYPE, channel, appVersion, null, null, signature);
    }
}
