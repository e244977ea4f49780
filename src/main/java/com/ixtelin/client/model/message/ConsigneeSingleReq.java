/*
 * Groups a ConsigneeSingleReqHead with a ConsigneeSingleReqBody as one request value. The parts
 * come from the two-argument constructor or the setters, and toString formats both.
 */
package com.ixtelin.client.model.message;

public class ConsigneeSingleReq {
	

	private ConsigneeSingleReqHead head;
	private ConsigneeSingleReqBody body;

	public ConsigneeSingleReq() {
		super();
	}

	public ConsigneeSingleReq(ConsigneeSingleReqHead head,
			ConsigneeSingleReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeSingleReqHead getHead() {
		return head;
	}

	public void setHead(ConsigneeSingleReqHead head) {
		this.head = head;
	}

	public ConsigneeSingleReqBody getBody() {
		return body;
	}

	public void setBody(ConsigneeSingleReqBody body) {
		this.body = body;
	}
	

	/**
	 * Formats as "head:<head>;body:<body>;". The body contributes its own text, for example
	 * "consigneeId:7;", and a missing part shows as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";")
		.append("body:").append(body)
		.append(";");
		return s.toString();
	}
	

}
