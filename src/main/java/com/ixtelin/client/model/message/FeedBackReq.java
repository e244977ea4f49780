/*
 * Wraps a FeedBackReqHead and a FeedBackReqBody into one request. They come from the two-argument
 * constructor or the setters, and toString joins them.
 */
package com.ixtelin.client.model.message;

public class FeedBackReq {

	private FeedBackReqHead head;
	private FeedBackReqBody body;

	public FeedBackReq() {
		super();
	}

	public FeedBackReq(FeedBackReqHead head,
			FeedBackReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public FeedBackReqHead getHead() {
		return head;
	}

	public void setHead(FeedBackReqHead head) {
		this.head = head;
	}

	public FeedBackReqBody getBody() {
		return body;
	}

	public void setBody(FeedBackReqBody body) {
		this.body = body;
	}

	/**
	 * Builds "head:<head>;body:<body>;"; any unset part shows as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
