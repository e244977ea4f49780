package com.ixtelin.client.model.message;

/**
 * 类描述：商品响应头 
 * 
 */
public class GoodsRespHead extends RespHead
{

}
