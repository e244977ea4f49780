package com.ixtelin.client.model.message;

/**
 * 绑定推送响应body
 */
public class BindPushRespBody extends RespBody {
}
