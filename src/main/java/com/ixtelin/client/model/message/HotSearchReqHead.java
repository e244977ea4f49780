/*
 * Request head for hot search; each constructor here passes ActionType.HOT_SEARCH to ReqHead.
 */
package com.ixtelin.client.model.message;

public class HotSearchReqHead extends ReqHead {
    public HotSearchReqHead() {
        super(ActionType.HOT_SEARCH);
    }

    public HotSearchReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.HOT_SEARCH, channel, appVersion, platform, imei, signature);
    }

    /**
     * Four-argument form leaves platform and imei as null.
     */
    public HotSearchReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.HOT_SEARCH, channel, appVersion, null, null, signature);
    }
}
