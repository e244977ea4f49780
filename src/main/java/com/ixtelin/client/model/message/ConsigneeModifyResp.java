/*
 * Pairs a ConsigneeModifyRespHead with a ConsigneeModifyRespBody. Either can be set at
 * construction or later through its setter, and toString joins both into one line.
 */
package com.ixtelin.client.model.message;

public class ConsigneeModifyResp {

	private ConsigneeModifyRespHead head;
	private ConsigneeModifyRespBody body;

	public ConsigneeModifyResp() {
		super();
	}

	public ConsigneeModifyResp(ConsigneeModifyRespHead head,
			ConsigneeModifyRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeModifyRespHead getHead() {
		return head;
	}

	public void setHead(ConsigneeModifyRespHead head) {
		this.head = head;
	}

	public ConsigneeModifyRespBody getBody() {
		return body;
	}

	public void setBody(ConsigneeModifyRespBody body) {
		this.body = body;
	}

	/**
	 * Produces "head:<head>;body:<body>;", where each part is formatted by its own toString and a
	 * part that was never set appears as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
