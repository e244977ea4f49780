/*
 * Declares a request by goods id whose CommentListResp arrives through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.CommentListResp;

public interface CommentListService {
	
	void asyncObtainCommentList(int goodsId, final ServiceCallBack<CommentListResp> callBack);
	
}
