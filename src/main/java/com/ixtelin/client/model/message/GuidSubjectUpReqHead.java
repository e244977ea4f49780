/*
 * Request head that passes ActionType.GUID_SUBJECT_UP to ReqHead, whichever of its three
 * constructors is used.
 */
package com.ixtelin.client.model.message;

/**
 * 请求头
 */
public class GuidSubjectUpReqHead extends ReqHead{
	public GuidSubjectUpReqHead(){
		super(ActionType.GUID_SUBJECT_UP);
	}
	
	public GuidSubjectUpReqHead(String version,String cmd,String phoneNumber,String lon,String lat,String userId){
		super(version, ActionType.GUID_SUBJECT_UP, cmd, phoneNumber, lon, lat,userId);
	}
	
	/**
	 * This shorter form passes null for both lon and lat.
	 */
	public GuidSubjectUpReqHead(String version,String cmd,String phoneNumber,String userId){
		super(version, ActionType.GUID_SUBJECT_UP, cmd, phoneNumber,null,null,userId);
	}

}
