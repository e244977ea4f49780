package com.ixtelin.client.model.message;

/**
 * 款式二级标签响应包头
 */
public class StyleSecondRespHead extends RespHead {

}
