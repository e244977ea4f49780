/*
 * Holds a ConsigneeRespHead and a ConsigneeRespBody as one response. Either is assigned by the
 * two-argument constructor or by its setter, and toString prints both.
 */
package com.ixtelin.client.model.message;

public class ConsigneeResp {

	private ConsigneeRespHead head;
	private ConsigneeRespBody body;

	public ConsigneeResp() {
		super();
	}

	public ConsigneeResp(ConsigneeRespHead head, ConsigneeRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeRespHead getHead() {
		return head;
	}

	public void setHead(ConsigneeRespHead head) {
		this.head = head;
	}

	public ConsigneeRespBody getBody() {
		return body;
	}

	public void setBody(ConsigneeRespBody body) {
		this.body = body;
	}

	/**
	 * Gives "head:<head>;body:<body>;". A field that was never assigned is printed as null rather
	 * than raising an error.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
