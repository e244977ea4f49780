/*
 * Request envelope for the TAG action: a TagReqHead that carries the action type and session data,
 * plus a TagReqBody that has no fields.
 */
package com.ixtelin.client.model.message;

public class TagReq {

	private TagReqHead head;
	private TagReqBody body;

	public TagReq() {

	}

	public TagReq(TagReqHead head, TagReqBody body) {
		this.head = head;
		this.body = body;
	}

	public TagReqHead getHead() {
		return head;
	}

	public void setHead(TagReqHead head) {
		this.head = head;
	}

	public TagReqBody getBody() {
		return body;
	}

	public void setBody(TagReqBody body) {
		this.body = body;
	}

	/**
	 * An empty instance prints "head:null;body:null;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(
				body).append(";");

		return buffer.toString();
	}

}
