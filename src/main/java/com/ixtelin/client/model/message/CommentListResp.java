/*
 * Holds the head and body of a comment-list response. The body carries the list of comments and
 * the status, and both parts stay null until they are assigned.
 */
package com.ixtelin.client.model.message;

/**
 * 评论列表响应
 */
public class CommentListResp {

	private CommentListRespHead head;
	private CommentListRespBody body;

	public CommentListResp() {
		super();
	}

	public CommentListResp(CommentListRespHead head, CommentListRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CommentListRespHead getHead() {
		return head;
	}

	public void setHead(CommentListRespHead head) {
		this.head = head;
	}

	public CommentListRespBody getBody() {
		return body;
	}

	public void setBody(CommentListRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Output is head:<head>;body:<body>;, delegating to each part's toString.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
