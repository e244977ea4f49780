/*
 * Wraps a request that modifies a consignee, pairing a ConsigneeModifyReqHead with a
 * ConsigneeModifyReqBody. Both fields are null after the no-argument constructor until the setters
 * assign them.
 */
package com.ixtelin.client.model.message;

/**
 * 修改收货人请求
 */
public class ConsigneeModifyReq {

	private ConsigneeModifyReqHead head;
	private ConsigneeModifyReqBody body;

	public ConsigneeModifyReq() {
		super();
	}

	public ConsigneeModifyReq(ConsigneeModifyReqHead head, ConsigneeModifyReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeModifyReqHead getHead() {
		return head;
	}

	public void setHead(ConsigneeModifyReqHead head) {
		this.head = head;
	}

	public ConsigneeModifyReqBody getBody() {
		return body;
	}

	public void setBody(ConsigneeModifyReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Renders as head:<head>;body:<body>;, printing null for a part that was never set.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
