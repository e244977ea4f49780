package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：获取商品描述的响应头部 
 * 
 */
public class GoodsDesRespHead extends RespHead
{

}
