/*
 * Request head that always hands ReqHead.ActionType.GOODS_DEL to ReqHead, so callers cannot pick
 * another action for a delete request.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：删除商品请求头 
 * 
 */
public class GoodsDelReqHead extends ReqHead
{
	public GoodsDelReqHead()
	{
		super(ReqHead.ActionType.GOODS_DEL);
	}

	public GoodsDelReqHead(String osVer, String sysId, String appVer, String sessionKey,
			String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GOODS_DEL, sysId, appVer, sessionKey, mobile, platform);
	}

	/**
	 * Short form for calls without a session: passes null for sessionKey and mobile, in the slots
	 * after appVer in ReqHead's argument order.
	 */
	public GoodsDelReqHead(String osVer, String sysId, String appVer, String platform)
	{
		super(osVer, ReqHead.ActionType.GOODS_DEL, sysId, appVer, null, null, platform);
	}
}
