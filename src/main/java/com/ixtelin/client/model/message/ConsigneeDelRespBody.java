package com.ixtelin.client.model.message;

/**
 * 删除收货人响应body
 */
public class ConsigneeDelRespBody extends RespBody {
}
