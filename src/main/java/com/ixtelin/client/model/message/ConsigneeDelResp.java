/*
 * Holds the head and body of a delete-consignee response, where the body carries only RespBody's
 * status. Both parts stay null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 删除收货人响应
 */
public class ConsigneeDelResp {

	private ConsigneeDelRespHead head;
	private ConsigneeDelRespBody body;

	public ConsigneeDelResp() {
		super();
	}

	public ConsigneeDelResp(ConsigneeDelRespHead head, ConsigneeDelRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ConsigneeDelRespHead getHead() {
		return head;
	}

	public void setHead(ConsigneeDelRespHead head) {
		this.head = head;
	}

	public ConsigneeDelRespBody getBody() {
		return body;
	}

	public void setBody(ConsigneeDelRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Joins the parts as head:<head>;body:<body>; using each part's toString.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
