/*
 * Request head for fetching one's puzzle works; each constructor passes ActionType.MADE_PUZZLE to
 * ReqHead.
 */
package com.ixtelin.client.model.message;

public class MadePuzzleReqHead extends ReqHead {
    public MadePuzzleReqHead() {
        super(ActionType.MADE_PUZZLE);
    }

    public MadePuzzleReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.MADE_PUZZLE, channel, appVersion, platform, imei, signature);
    }

    /**
     * Four-argument form sends null as both platform and imei.
     */
    public MadePuzzleReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.MADE_PUZZLE, channel, appVersion, null, null, signature);
    }
}
