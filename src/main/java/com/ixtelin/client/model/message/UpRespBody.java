package com.ixtelin.client.model.message;

/**
 * 点赞响应body
 */
public class UpRespBody extends RespBody {

}
