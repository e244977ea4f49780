package com.ixtelin.client.model.message;

/**
 * 点赞列表响应包头
 */
public class UpListRespHead extends RespHead {

}
