/*
 * Holds the head and body of an activity response as two independent fields. Nothing links or
 * checks them against each other, and the no-argument constructor leaves both null until the
 * setters run.
 */
package com.ixtelin.client.model.message;

/**
 * 活动响应
 */
public class ActivityResp {

	private ActivityRespHead head;
	private ActivityRespBody body;

	public ActivityResp() {
		super();
	}

	public ActivityResp(ActivityRespHead head, ActivityRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ActivityRespHead getHead() {
		return head;
	}

	public void setHead(ActivityRespHead head) {
		this.head = head;
	}

	public ActivityRespBody getBody() {
		return body;
	}

	public void setBody(ActivityRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// Prints as head:<head>;body:<body>;, using each part's own toString.
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
