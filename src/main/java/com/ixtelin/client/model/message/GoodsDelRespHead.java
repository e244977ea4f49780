package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：删除商品的响应头 
 * 
 */
public class GoodsDelRespHead extends RespHead
{

}
