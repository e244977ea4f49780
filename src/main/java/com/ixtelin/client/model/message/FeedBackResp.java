/*
 * Holds a FeedBackRespHead and a FeedBackRespBody as one response. Both are set through the
 * constructor or the setters, and toString prints them in order.
 */
package com.ixtelin.client.model.message;

public class FeedBackResp {

	private FeedBackRespHead head;
	private FeedBackRespBody body;

	public FeedBackResp() {
		super();
	}

	public FeedBackResp(FeedBackRespHead head,
			FeedBackRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public FeedBackRespHead getHead() {
		return head;
	}

	public void setHead(FeedBackRespHead head) {
		this.head = head;
	}

	public FeedBackRespBody getBody() {
		return body;
	}

	public void setBody(FeedBackRespBody body) {
		this.body = body;
	}

	/**
	 * Gives "head:<head>;body:<body>;", and a null part is printed as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
