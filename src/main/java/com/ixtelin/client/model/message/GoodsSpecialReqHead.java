/*
 * Request head that always passes ReqHead.ActionType.GOODS_SPECIAL to ReqHead, for every one of
 * its three constructors.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：商品特殊请求头
 * 
 */
public class GoodsSpecialReqHead extends ReqHead {
	public GoodsSpecialReqHead(){
		super(ReqHead.ActionType.GOODS_SPECIAL);
	}
	
	public GoodsSpecialReqHead(String osVer, String sysId,String appVer, String sessionKey, String mobile,String platform) {
		super(osVer,ReqHead.ActionType.GOODS_SPECIAL,sysId,appVer,sessionKey,mobile,platform);
	}

	public GoodsSpecialReqHead(String osVer, String sysId,  String appVer, String platform) {
		// Passes null for sessionKey and mobile, for requests sent without them.
		super(osVer,ReqHead.ActionType.GOODS_SPECIAL,sysId,appVer,null,null,platform);
	}
}
