/*
 * Pairs a FeedBackListRespHead with a FeedBackListRespBody in one response. The parts are assigned
 * at construction or through the setters, and toString prints both.
 */
package com.ixtelin.client.model.message;

public class FeedBackListResp {

	private FeedBackListRespHead head;
	private FeedBackListRespBody body;

	public FeedBackListResp() {
		super();
	}

	public FeedBackListResp(FeedBackListRespHead head,
			FeedBackListRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public FeedBackListRespHead getHead() {
		return head;
	}

	public void setHead(FeedBackListRespHead head) {
		this.head = head;
	}

	public FeedBackListRespBody getBody() {
		return body;
	}

	public void setBody(FeedBackListRespBody body) {
		this.body = body;
	}

	/**
	 * Writes "head:<head>;body:<body>;". A field that was never assigned is rendered as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
