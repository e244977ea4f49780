/*
 * Request head that always passes ReqHead.ActionType.GOODS to ReqHead, whichever constructor
 * builds it.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：商品列表请求头 
 * 
 */
public class GoodsReqHead extends ReqHead
{
	public GoodsReqHead()
	{
		super(ReqHead.ActionType.GOODS);
	}

	public GoodsReqHead(String osVer, String sysId, String appVer, String sessionKey,
			String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GOODS, sysId, appVer, sessionKey, mobile, platform);
	}

	public GoodsReqHead(String osVer, String sysId, String appVer, String platform)
	{
		// Short form without a session: sessionKey and mobile go to ReqHead as null.
		super(osVer, ReqHead.ActionType.GOODS, sysId, appVer, null, null, platform);
	}
}
