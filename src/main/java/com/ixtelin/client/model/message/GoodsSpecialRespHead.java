package com.ixtelin.client.model.message;

/**
 * 类描述：商品特殊信息响应头
 * 
 */
public class GoodsSpecialRespHead extends RespHead {
}
