/*
 * Request head that sets ActionType.GUIDE_GOODS_HOT in each constructor. Callers supply only the
 * version, cmd, phone number, optional location and userId.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuideGoodsHotReqHead extends ReqHead{
	public GuideGoodsHotReqHead(){
		super(ActionType.GUIDE_GOODS_HOT);
	}

	public GuideGoodsHotReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUIDE_GOODS_HOT, cmd, phoneNumber, lon, lat,userId);
	}

	/**
	 * Leaves lon and lat as null.
	 */
	public GuideGoodsHotReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUIDE_GOODS_HOT, cmd, phoneNumber,null,null,userId);
	}
}
