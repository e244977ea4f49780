package com.ixtelin.client.model.message;

/**
 * 同步响应头部包装.
 *
 */
public class UpRespHead extends RespHead {
}
