package com.ixtelin.client.model.message;

/**
 * 获取用户信息响应包装.
 *
 */
public class UserRespHead extends RespHead {
}
