/*
 * Order-update reply body that adds nothing to RespBody.
 */
package com.ixtelin.client.model.message;

/**
 * 更新订单消息响应.
 *
 */
public class UpdataOrderRespBody extends RespBody {

    public UpdataOrderRespBody() {
    }
}
