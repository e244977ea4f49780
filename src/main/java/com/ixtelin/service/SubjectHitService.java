/*
 * Declares a request by subject id whose SubjectHitResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.SubjectHitResp;

public interface SubjectHitService {
	
	void asyncObtainSubjectHit(int subjectId, final ServiceCallBack<SubjectHitResp> callBack);
	
}
