/*
 * Declares sending a Share object, with the GuideSubjectShareResp delivered through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuideSubjectShareResp;
import com.ixtelin.client.model.pojo.Share;

public interface GuideSubjectShareService {
	
	void asyncObtainGuideSubjectShare(Share share, final ServiceCallBack<GuideSubjectShareResp> callBack);
	
}
