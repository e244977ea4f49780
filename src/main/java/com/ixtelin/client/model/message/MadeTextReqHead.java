/*
 * Request head for fetching one's text works; every constructor passes ActionType.MADE_TEXT to
 * ReqHead.
 */
package com.ixtelin.client.model.message;

public class MadeTextReqHead extends ReqHead {
    public MadeTextReqHead() {
        super(ActionType.MADE_TEXT);
    }

    public MadeTextReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.MADE_TEXT, channel, appVersion, platform, imei, signature);
    }

    /**
     * Convenience form where platform and imei are null.
     */
    public MadeTextReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.MADE_TEXT, channel, appVersion, null, null, signature);
    }
}
