/*
 * Pairs the head and body of a push-binding request. Neither part is required by the constructors,
 * so a caller must set both before the request is complete.
 */
package com.ixtelin.client.model.message;

/**
 * 绑定推送请求
 */
public class BindPushReq {

	private BindPushReqHead head;
	private BindPushReqBody body;

	public BindPushReq() {
		super();
	}

	public BindPushReq(BindPushReqHead head, BindPushReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public BindPushReqHead getHead() {
		return head;
	}

	public void setHead(BindPushReqHead head) {
		this.head = head;
	}

	public BindPushReqBody getBody() {
		return body;
	}

	public void setBody(BindPushReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Output looks like head:<head>;body:<body>;, with null for a missing part.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
