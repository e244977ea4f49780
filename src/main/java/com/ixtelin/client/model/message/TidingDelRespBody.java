package com.ixtelin.client.model.message;

/**
 * 删除动态响应body
 * 
 */
public class TidingDelRespBody extends RespBody {

}
