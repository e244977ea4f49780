/*
 * Holds an order-delete response as a head and a body, kept by reference and possibly null;
 * toString writes "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class OrderDelResp {
	private OrderDelRespHead head;
	private OrderDelRespBody body;
	
	public OrderDelResp() { }
	
	public OrderDelResp(OrderDelRespHead head, OrderDelRespBody body) {
		this.head = head;
		this.body = body;
	}

	public OrderDelRespHead getHead() {
		return head;
	}

	public void setHead(OrderDelRespHead head) {
		this.head = head;
	}

	public OrderDelRespBody getBody() {
		return body;
	}

	public void setBody(OrderDelRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// With neither part set, the result is "head:null;body:null;", since null is appended as
		// text.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
