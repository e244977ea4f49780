/*
 * Response envelope that pairs a StyleFirstRespHead with a StyleFirstRespBody; both are plain
 * mutable fields, set through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class StyleFirstResp {

	private StyleFirstRespHead head;
	private StyleFirstRespBody body;

	public StyleFirstResp() {

	}

	public StyleFirstResp(StyleFirstRespHead head, StyleFirstRespBody body) {
		this.head = head;
		this.body = body;
	}

	public StyleFirstRespHead getHead() {
		return head;
	}

	public void setHead(StyleFirstRespHead head) {
		this.head = head;
	}

	public StyleFirstRespBody getBody() {
		return body;
	}

	public void setBody(StyleFirstRespBody body) {
		this.body = body;
	}

	/**
	 * A part that was never set prints as "null", so an empty instance gives
	 * "head:null;body:null;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}

}
