/*
 * Bundles a ConsigneeReqHead and a ConsigneeReqBody into one object. Both are filled through the
 * two-argument constructor or through the setters after the empty constructor.
 */
package com.ixtelin.client.model.message;

public class ConsigneeReq {

	private ConsigneeReqHead head;
	private ConsigneeReqBody body;

	public ConsigneeReq() {
		super();
	}

	public ConsigneeReq(ConsigneeReqHead head, ConsigneeReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeReqHead getHead() {
		return head;
	}

	public void setHead(ConsigneeReqHead head) {
		this.head = head;
	}

	public ConsigneeReqBody getBody() {
		return body;
	}

	public void setBody(ConsigneeReqBody body) {
		this.body = body;
	}

	/**
	 * Joins the parts as "head:<head>;body:<body>;" using their toString output; an unset part
	 * prints as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head)
		.append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
