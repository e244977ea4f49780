package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：删除商品的响应body 
 * 
 */
public class GoodsDelRespBody extends RespBody
{

}
