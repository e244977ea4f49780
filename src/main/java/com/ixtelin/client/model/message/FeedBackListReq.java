/*
 * Bundles a FeedBackListReqHead and a FeedBackListReqBody as one request. Both can be passed to
 * the constructor or assigned later by the setters, and toString reports the two together.
 */
package com.ixtelin.client.model.message;

public class FeedBackListReq {

	private FeedBackListReqHead head;
	private FeedBackListReqBody body;

	public FeedBackListReq() {
		super();
	}

	public FeedBackListReq(FeedBackListReqHead head,
			FeedBackListReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public FeedBackListReqHead getHead() {
		return head;
	}

	public void setHead(FeedBackListReqHead head) {
		this.head = head;
	}

	public FeedBackListReqBody getBody() {
		return body;
	}

	public void setBody(FeedBackListReqBody body) {
		this.body = body;
	}

	/**
	 * Produces "head:<head>;body:<body>;" from the parts' own toString results; missing parts
	 * appear as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
