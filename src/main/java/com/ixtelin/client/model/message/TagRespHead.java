package com.ixtelin.client.model.message;

/**
 * 标签响应包头
 * 
 */
public class TagRespHead extends RespHead {

}
