/*
 * Request envelope for the TIDDING action, pairing a TidingReqHead with a TidingReqBody, set
 * through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class TidingReq {

	private TidingReqHead head;
	private TidingReqBody body;

	public TidingReq() {
	}

	public TidingReq(TidingReqHead head, TidingReqBody body) {
		this.head = head;
		this.body = body;
	}

	public TidingReqHead getHead() {
		return head;
	}

	public void setHead(TidingReqHead head) {
		this.head = head;
	}

	public TidingReqBody getBody() {
		return body;
	}

	public void setBody(TidingReqBody body) {
		this.body = body;
	}

	/**
	 * The output format is "head:H;body:B;", and each part renders through its own toString.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:")
				.append(body).append(";");

		return buffer.toString();
	}

}
