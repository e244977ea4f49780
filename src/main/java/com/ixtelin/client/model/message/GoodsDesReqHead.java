/*
 * Request head that always passes ReqHead.ActionType.GOODS_DES to ReqHead, whichever of its three
 * constructors is called.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：获取商品描述的请求头 
 * 
 */
public class GoodsDesReqHead extends ReqHead
{
	public GoodsDesReqHead()
	{
		super(ReqHead.ActionType.GOODS_DES);
	}

	public GoodsDesReqHead(String osVer, String sysId, String appVer, String sessionKey,
			String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GOODS_DES, sysId, appVer, sessionKey, mobile, platform);
	}

	public GoodsDesReqHead(String osVer, String sysId, String appVer, String platform)
	{
		// Leaves sessionKey and mobile null for requests made without a logged-in session.
		super(osVer, ReqHead.ActionType.GOODS_DES, sysId, appVer, null, null, platform);
	}
}
