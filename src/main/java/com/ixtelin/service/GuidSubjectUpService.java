/*
 * Declares a call taking user and subject ids, delivering GuidSubjectUpResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuidSubjectUpResp;

public interface GuidSubjectUpService {

	
	void asyncObtainGuidSubjectUp(int userId, int subjectsId, final ServiceCallBack<GuidSubjectUpResp> callBack);
	
}
