/*
 * Request envelope for the TIDDING_DEL action, combining a TidingDelReqHead with a
 * TidingDelReqBody that carries the tidingId.
 */
package com.ixtelin.client.model.message;

public class TidingDelReq {

	private TidingDelReqHead head;
	private TidingDelReqBody body;

	public TidingDelReq() {
	}

	public TidingDelReq(TidingDelReqHead head, TidingDelReqBody body) {
		this.head = head;
		this.body = body;
	}

	public TidingDelReqHead getHead() {
		return head;
	}

	public void setHead(TidingDelReqHead head) {
		this.head = head;
	}

	public TidingDelReqBody getBody() {
		return body;
	}

	public void setBody(TidingDelReqBody body) {
		this.body = body;
	}

	/**
	 * An empty instance renders "head:null;body:null;"; with only a body for id 5 it renders
	 * "head:null;body:tidingId:5;;", because both the body and this method add their own trailing
	 * semicolon.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");

		return buffer.toString();
	}

}
