package com.ixtelin.client.model.message;

/**
* 
* 类描述：商品附加信息响应头 
 */
public class GoodsAttachedRespHead extends RespHead
{

}
