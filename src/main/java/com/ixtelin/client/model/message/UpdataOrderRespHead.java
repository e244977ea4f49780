package com.ixtelin.client.model.message;

/**
 * 更新订单消息响应.
 *
 */
public class UpdataOrderRespHead extends RespHead {
}
