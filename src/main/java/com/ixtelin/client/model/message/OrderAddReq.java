/*
 * Holds an order-add request as a head and a body, both stored by reference and null until set
 * through the constructor or setters.
 */
package com.ixtelin.client.model.message;

public class OrderAddReq {
	private OrderAddReqHead head;
	private OrderAddReqBody body;
	public OrderAddReq() { }
	public OrderAddReq(OrderAddReqHead head, OrderAddReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public OrderAddReqHead getHead() {
		return head;
	}

	public void setHead(OrderAddReqHead head) {
		this.head = head;
	}

	public OrderAddReqBody getBody() {
		return body;
	}

	public void setBody(OrderAddReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// An empty instance prints "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
	
}
