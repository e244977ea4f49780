package com.ixtelin.client.model.message;

/**
 * 版本升级响应包装.
 *
 */
public class UpdateVersionRespHead extends RespHead {
}
