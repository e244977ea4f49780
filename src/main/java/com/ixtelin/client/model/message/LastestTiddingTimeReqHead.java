/*
 * Request head for the latest-tidding-time query; every constructor passes
 * ActionType.TIDDING_LASTEST_TIME to ReqHead instead of taking an action argument.
 */
package com.ixtelin.client.model.message;

public class LastestTiddingTimeReqHead extends ReqHead {
    public LastestTiddingTimeReqHead() {
        super(ActionType.TIDDING_LASTEST_TIME);
    }

    public LastestTiddingTimeReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.TIDDING_LASTEST_TIME, channel, appVersion, platform, imei, signature);
    }

    /**
     * Same as the six-argument form with platform and imei set to null.
     */
    public LastestTiddingTimeReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.TIDDING_LASTEST_TIME, channel, appVersion, null, null, signature);
    }

}
