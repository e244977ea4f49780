/*
 * Declares sending a user id and text, answered with FeedBackResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.FeedBackResp;

public interface FeedBackService {
	
	void asyncObtainFeedBack(int userId,String content, final ServiceCallBack<FeedBackResp> callBack);
	
}
