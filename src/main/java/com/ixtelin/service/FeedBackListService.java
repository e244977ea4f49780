/*
 * Declares a paged request taking a Page, whose FeedBackListResp arrives through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.client.model.pojo.Page;

public interface FeedBackListService {
	
	
	void asyncObtainFeedBackList(Page page, final ServiceCallBack<FeedBackListResp> callBack);
	
}
