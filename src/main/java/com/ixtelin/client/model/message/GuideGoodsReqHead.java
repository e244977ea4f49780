/*
 * Request head whose constructors all pass ActionType.GUIDE_GOODS to ReqHead, together with the
 * caller's remaining values.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuideGoodsReqHead extends ReqHead{
	public GuideGoodsReqHead(){
		super(ActionType.GUIDE_GOODS);
	}
	
	public GuideGoodsReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUIDE_GOODS, cmd, phoneNumber, lon, lat,userId);
	}
	
	/**
	 * Variant without location; lon and lat are passed through as null.
	 */
	public GuideGoodsReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUIDE_GOODS, cmd, phoneNumber,null,null,userId);
	}
}
