/*
 * Request head that always passes ReqHead.ActionType.GOODS_MODIFY to ReqHead, so every modify
 * request carries that action.
 */
package com.ixtelin.client.model.message;

/**
* 
* 类描述：修改商品头部  
 */
public class GoodsModifyReqHead extends ReqHead
{
	public GoodsModifyReqHead()
	{
		super(ReqHead.ActionType.GOODS_MODIFY);
	}

	public GoodsModifyReqHead(String osVer, String sysId, String appVer, String sessionKey,
			String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GOODS_MODIFY, sysId, appVer, sessionKey, mobile, platform);
	}

	public GoodsModifyReqHead(String osVer, String sysId,  String appVer, String platform)
	{
		// Passes null for sessionKey and mobile, for requests sent without those values.
		super(osVer, ReqHead.ActionType.GOODS_MODIFY, sysId, appVer, null, null, platform);
	}
}
