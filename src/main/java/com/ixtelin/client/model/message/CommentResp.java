/*
 * Holds a comment response as a head and a body, where the body holds only RespBody's status. Both
 * parts stay null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 评论响应
 */
public class CommentResp {

	private CommentRespHead head;
	private CommentRespBody body;

	public CommentResp() {
		super();
	}

	public CommentResp(CommentRespHead head, CommentRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CommentRespHead getHead() {
		return head;
	}

	public void setHead(CommentRespHead head) {
		this.head = head;
	}

	public CommentRespBody getBody() {
		return body;
	}

	public void setBody(CommentRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Renders as head:<head>;body:<body>;.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
