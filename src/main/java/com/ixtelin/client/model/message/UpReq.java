/*
 * Request envelope for the UP action, pairing an UpReqHead with an UpReqBody that wraps an Up
 * object.
 */
package com.ixtelin.client.model.message;

/*
 * 点赞
 */
public class UpReq {

	private UpReqHead head;
	private UpReqBody body;

	public UpReq() {

	}

	public UpReq(UpReqHead head, UpReqBody body) {
		this.head = head;
		this.body = body;
	}

	public UpReqHead getHead() {
		return head;
	}

	public void setHead(UpReqHead head) {
		this.head = head;
	}

	public UpReqBody getBody() {
		return body;
	}

	public void setBody(UpReqBody body) {
		this.body = body;
	}

	/**
	 * The body part prints as "UpReqBody--up = " followed by the Up object's text.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");

		return buffer.toString();
	}

}
