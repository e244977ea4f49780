/*
 * Response body for a comment list, adding the list of Comment objects to RespBody's status.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Comment;

import java.util.List;

/**
 * 评论列表响应body
 */
public class CommentListRespBody extends RespBody {

	private List<Comment> comments;

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	@Override
	public String toString() {
		// A missing list prints as comments = null.
		return "[CommentListRespBody]--status = " + status + " comments = " + comments;
	}
}
