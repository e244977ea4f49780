/*
 * Request head that fixes the action type to ActionType.GUIDE_FIRST in every constructor, then
 * hands the remaining values to ReqHead.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuideFirstReqHead extends ReqHead{
	public GuideFirstReqHead(){
		super(ActionType.GUIDE_FIRST);
	}
	
	public GuideFirstReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUIDE_FIRST, cmd, phoneNumber, lon, lat,userId);
	}
	
	/**
	 * Passes null for lon and lat.
	 */
	public GuideFirstReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUIDE_FIRST, cmd, phoneNumber,null,null,userId);
	}
}
