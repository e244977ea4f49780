/*
 * Wraps a request for a goods item's comment list as head and body. Each part can be given through
 * the constructor or set later, and stays null until then.
 */
package com.ixtelin.client.model.message;

/**
 * 评论列表请求
 */
public class CommentListReq {

	private CommentListReqHead head;
	private CommentListReqBody body;

	public CommentListReq() {
		super();
	}

	public CommentListReq(CommentListReqHead head, CommentListReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CommentListReqHead getHead() {
		return head;
	}

	public void setHead(CommentListReqHead head) {
		this.head = head;
	}

	public CommentListReqBody getBody() {
		return body;
	}

	public void setBody(CommentListReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Builds head:<head>;body:<body>; from each part's toString, with null for an absent part.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
