package com.ixtelin.client.model.message;

/**
 * 第三方登录响应包头
 */
public class ThirdLoginRespHead extends RespHead {

}
