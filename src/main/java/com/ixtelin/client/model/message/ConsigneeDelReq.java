/*
 * Wraps a request that deletes a consignee, as a head and a body. Both are null until they are set
 * through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

/**
 * 删除收货人请求
 */
public class ConsigneeDelReq {

	private ConsigneeDelReqHead head;
	private ConsigneeDelReqBody body;

	public ConsigneeDelReq() {
		super();
	}

	public ConsigneeDelReq(ConsigneeDelReqHead head, ConsigneeDelReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeDelReqHead getHead() {
		return head;
	}

	public void setHead(ConsigneeDelReqHead head) {
		this.head = head;
	}

	public ConsigneeDelReqBody getBody() {
		return body;
	}

	public void setBody(ConsigneeDelReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Renders as head:<head>;body:<body>;, with null printed for a part not yet set.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
