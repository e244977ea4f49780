/*
 * Wraps a request that adds a consignee, as a head and a body. Either part may be passed to the
 * constructor or set afterwards, and a part not given stays null.
 */
package com.ixtelin.client.model.message;

/**
 * 添加收货人请求
 */
public class ConsigneeAddReq {

	private ConsigneeAddReqHead head;
	private ConsigneeAddReqBody body;

	public ConsigneeAddReq() {
		super();
	}

	public ConsigneeAddReq(ConsigneeAddReqHead head, ConsigneeAddReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeAddReqHead getHead() {
		return head;
	}

	public void setHead(ConsigneeAddReqHead head) {
		this.head = head;
	}

	public ConsigneeAddReqBody getBody() {
		return body;
	}

	public void setBody(ConsigneeAddReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Joins the parts as head:<head>;body:<body>; and shows null for a missing one.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
