package com.ixtelin.client.model.message;

/**
 * 修改用户信息响应包装.
 *
 */
public class UserModifyRespHead extends RespHead {
}
