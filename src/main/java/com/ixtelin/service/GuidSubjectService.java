/*
 * Declares a paged request taking a user id, an int and a Page, answered via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.pojo.Page;

public interface GuidSubjectService {
	
	
	void asyncObtainGuidSubject(int userId,int subjects, Page page,final ServiceCallBack<GuidSubjectResp> callBack);
	
}
