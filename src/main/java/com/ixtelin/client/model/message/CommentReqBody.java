/*
 * Carries the Comment that a comment request submits. The setter and the constructor store the
 * given object itself, so later changes to it show up here.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Comment;

/**
 * 评论请求body
 */
public class CommentReqBody {

	private Comment comment;

	public CommentReqBody() {
		super();
	}

	public CommentReqBody(Comment comment) {
		super();
		this.comment = comment;
	}

	public Comment getComment() {
		return comment;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints as comment:<comment>;, using Comment's own toString.
		s.append("comment:").append(comment).append(";");
		return s.toString();
	}
}
