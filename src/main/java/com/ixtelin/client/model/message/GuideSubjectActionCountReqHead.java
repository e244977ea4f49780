/*
 * Request head that always sends ActionType.GUIDE_SUBJECT_ACTION to ReqHead, leaving the version,
 * cmd, phone number, location and userId to the caller.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuideSubjectActionCountReqHead extends ReqHead{
	public GuideSubjectActionCountReqHead(){
		super(ActionType.GUIDE_SUBJECT_ACTION);
	}
	
	public GuideSubjectActionCountReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUIDE_SUBJECT_ACTION, cmd, phoneNumber, lon, lat,userId);
	}
	
	/**
	 * Location-free variant: lon and lat are passed as null.
	 */
	public GuideSubjectActionCountReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUIDE_SUBJECT_ACTION, cmd, phoneNumber,null,null,userId);
	}
}
