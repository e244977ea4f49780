/*
 * Request head that fixes ActionType.GUIDE_SECOND in all three constructors and forwards the other
 * values to ReqHead.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuideSecondReqHead extends ReqHead{
	public GuideSecondReqHead(){
		super(ActionType.GUIDE_SECOND);
	}
	
	public GuideSecondReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUIDE_SECOND, cmd, phoneNumber, lon, lat,userId);
	}
	
	/**
	 * Passes null for lon and lat.
	 */
	public GuideSecondReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUIDE_SECOND, cmd, phoneNumber,null,null,userId);
	}
}
