/*
 * Holds an order query response as a head and a body, kept by reference and possibly null, with
 * toString giving "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class OrderResp {
	private OrderRespHead head;
	private OrderRespBody body;
	
	public OrderResp() { }
	
	public OrderResp(OrderRespHead head, OrderRespBody body) {
		this.head = head;
		this.body = body;
	}

	public OrderRespHead getHead() {
		return head;
	}

	public void setHead(OrderRespHead head) {
		this.head = head;
	}

	public OrderRespBody getBody() {
		return body;
	}

	public void setBody(OrderRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// Unset parts print as null, e.g. "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
