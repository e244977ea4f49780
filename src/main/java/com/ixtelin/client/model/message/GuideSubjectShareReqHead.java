/*
 * Request head for the guide-subject share action; every constructor here hands
 * ActionType.GUIDE_SUBJECT_SHARE to ReqHead, so the action cannot be chosen by the caller.
 */
package com.ixtelin.client.model.message;

/**
 * 引导带分享
 */
public class GuideSubjectShareReqHead extends ReqHead {
    public GuideSubjectShareReqHead() {
        super(ActionType.GUIDE_SUBJECT_SHARE);
    }

    public GuideSubjectShareReqHead(String token, String channel, String appVersion, String platform, String imei, String signature) {
        super(token, ActionType.GUIDE_SUBJECT_SHARE, channel, appVersion, platform, imei, signature);
    }

    /**
     * Shorter form that passes null for platform and imei.
     */
    public GuideSubjectShareReqHead(String token, String channel, String appVersion, String signature) {
        super(token, ActionType.GUIDE_SUBJECT_SHARE, channel, appVersion, null, null, signature);
    }
}
