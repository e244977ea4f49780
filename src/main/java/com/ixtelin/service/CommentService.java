/*
 * Declares submitting a Comment, with the resulting CommentResp delivered through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.client.model.pojo.Comment;

public interface CommentService {
	
	void asyncObtainComment(Comment comment, final ServiceCallBack<CommentResp> callBack);
	
}
