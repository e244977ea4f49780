/*
 * Holds an order-add response as a head and a body, kept by reference and possibly null; toString
 * writes "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class OrderAddResp {
	private OrderAddRespHead head;
	private OrderAddRespBody body;
	
	public OrderAddResp() { }
	
	public OrderAddResp(OrderAddRespHead head, OrderAddRespBody body) {
		this.head = head;
		this.body = body;
	}

	public OrderAddRespHead getHead() {
		return head;
	}

	public void setHead(OrderAddRespHead head) {
		this.head = head;
	}

	public OrderAddRespBody getBody() {
		return body;
	}

	public void setBody(OrderAddRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// With no parts set, the result is "head:null;body:null;", since StringBuffer appends null
		// as text.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
