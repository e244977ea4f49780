/*
 * Holds an order query request as a head and a body, both stored by reference and null until set
 * through the constructor or setters.
 */
package com.ixtelin.client.model.message;

public class OrderReq {
	private OrderReqHead head;
	private OrderReqBody body;
	public OrderReq() { }
	
	public OrderReq(OrderReqHead head, OrderReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public OrderReqHead getHead() {
		return head;
	}

	public void setHead(OrderReqHead head) {
		this.head = head;
	}

	public OrderReqBody getBody() {
		return body;
	}

	public void setBody(OrderReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// An empty instance prints "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
	
}
