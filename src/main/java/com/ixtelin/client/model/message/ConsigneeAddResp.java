/*
 * Holds the head and body of an add-consignee response. The body carries the returned consignee
 * and the status, and both parts stay null until they are assigned.
 */
package com.ixtelin.client.model.message;

/**
 * 添加收货人响应
 */
public class ConsigneeAddResp {

	private ConsigneeAddRespHead head;
	private ConsigneeAddRespBody body;

	public ConsigneeAddResp() {
		super();
	}

	public ConsigneeAddResp(ConsigneeAddRespHead head, ConsigneeAddRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeAddRespHead getHead() {
		return head;
	}

	public void setHead(ConsigneeAddRespHead head) {
		this.head = head;
	}

	public ConsigneeAddRespBody getBody() {
		return body;
	}

	public void setBody(ConsigneeAddRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Output is head:<head>;body:<body>;, built from each part's toString.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
