/*
 * Couples a ConsigneeSingleRespHead with a ConsigneeSingleRespBody in one response. The fields can
 * be set at construction or later, and toString prints them together.
 */
package com.ixtelin.client.model.message;

public class ConsigneeSingleResp {
	

	private ConsigneeSingleRespHead head;
	private ConsigneeSingleRespBody body;

	public ConsigneeSingleResp() {
		super();
	}

	public ConsigneeSingleResp(ConsigneeSingleRespHead head,
			ConsigneeSingleRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeSingleRespHead getHead() {
		return head;
	}

	public void setHead(ConsigneeSingleRespHead head) {
		this.head = head;
	}

	public ConsigneeSingleRespBody getBody() {
		return body;
	}

	public void setBody(ConsigneeSingleRespBody body) {
		this.body = body;
	}


	/**
	 * Writes "head:<head>;body:<body>;". The body part reads like "[ConsigneeSingleRespBody]
	 * consignee = ..." because of that class's own toString.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";")
		.append("body:").append(body)
		.append(";");
		return s.toString();
	}

}
