/*
 * Request envelope for the SUBJECT_HIT action, pairing a SubjectHitReqHead with a
 * SubjectHitReqBody through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class SubjectHitReq {

	private SubjectHitReqHead head;
	private SubjectHitReqBody body;

	public SubjectHitReq() {

	}

	public SubjectHitReq(SubjectHitReqHead head, SubjectHitReqBody body) {
		this.head = head;
		this.body = body;
	}

	public SubjectHitReqHead getHead() {
		return head;
	}

	public void setHead(SubjectHitReqHead head) {
		this.head = head;
	}

	public SubjectHitReqBody getBody() {
		return body;
	}

	public void setBody(SubjectHitReqBody body) {
		this.body = body;
	}

	/**
	 * Output is "head:H;body:B;", where H and B are the parts' own text and any unset part shows
	 * as "null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}

}
