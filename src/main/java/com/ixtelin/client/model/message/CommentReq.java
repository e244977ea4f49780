/*
 * Wraps a request that posts one comment, as a head and a body. Both fields are null until they
 * are set through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

/**
 * 评论请求
 */
public class CommentReq {

	private CommentReqHead head;
	private CommentReqBody body;

	public CommentReq() {
		super();
	}

	public CommentReq(CommentReqHead head, CommentReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CommentReqHead getHead() {
		return head;
	}

	public void setHead(CommentReqHead head) {
		this.head = head;
	}

	public CommentReqBody getBody() {
		return body;
	}

	public void setBody(CommentReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Renders as head:<head>;body:<body>;, with null for an unset part.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
