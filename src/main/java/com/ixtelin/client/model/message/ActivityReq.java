/*
 * Wraps an activity request as a head and a body held side by side. Both come from the
 * two-argument constructor or the setters, and both stay null after the no-argument constructor
 * until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 活动请求
 */
public class ActivityReq {

	private ActivityReqHead head;
	private ActivityReqBody body;

	public ActivityReq() {
		super();
	}

	public ActivityReq(ActivityReqHead head, ActivityReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ActivityReqHead getHead() {
		return head;
	}

	public void setHead(ActivityReqHead head) {
		this.head = head;
	}

	public ActivityReqBody getBody() {
		return body;
	}

	public void setBody(ActivityReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Joins the two parts as head:<head>;body:<body>;, and an unset part prints as null.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
