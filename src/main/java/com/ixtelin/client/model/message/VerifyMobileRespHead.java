package com.ixtelin.client.model.message;

/**
 * 认证手机包装.
 *
 */
public class VerifyMobileRespHead extends RespHead {
}
