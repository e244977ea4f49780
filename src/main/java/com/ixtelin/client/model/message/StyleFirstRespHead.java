package com.ixtelin.client.model.message;

/**
 * 款式一级标签响应包头
 */
public class StyleFirstRespHead extends RespHead {

}
