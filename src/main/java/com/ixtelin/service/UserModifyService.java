/*
 * Declares one update call taking a user id, image bytes, age, sex, a Date and a description,
 * returning UserModifyResp via callback.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UserModifyResp;

import java.util.Date;

public interface UserModifyService {
	
	
	void asyncObtainUserModify(int userId,byte[] image,int age,String sex,Date location,String desc,final ServiceCallBack<UserModifyResp> callBack);
	
}
