/*
 * Request head fixed to the ORDER_UPDATA action. Every constructor hands that action to ReqHead,
 * so callers only supply the token, version, device id and remark fields.
 */
package com.ixtelin.client.model.message;

/**
 * 更新订单消息.
 *
 */
public class UpdataOrderReqHead extends ReqHead {

    public UpdataOrderReqHead() {
        super(ActionType.ORDER_UPDATA);
    }

    public UpdataOrderReqHead(
            String token,
            String version,
            String deviceId,
            String channel,
            String extra,
            String remark) {
        super(token, ActionType.ORDER_UPDATA, version, deviceId, channel, extra, remark);
    }

    public UpdataOrderReqHead(
            String token,
            String version,
            String deviceId,
            String remark) {
        // This shorter form passes null for channel and extra.
        super(token, ActionType.ORDER_UPDATA, version, deviceId, null, null, remark);
    }
}
