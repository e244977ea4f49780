package com.ixtelin.client.model.message;

/**
 * 删除动态响应包头
 * 
 */
public class TidingDelRespHead extends RespHead {

}
