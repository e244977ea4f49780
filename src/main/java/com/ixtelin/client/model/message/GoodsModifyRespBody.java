package com.ixtelin.client.model.message;

/**
* 
* 类描述：修改商品
 */
public class GoodsModifyRespBody extends RespBody
{
	 
}
