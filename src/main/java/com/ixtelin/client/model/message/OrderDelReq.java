/*
 * Holds an order-delete request as a head and a body, both stored by reference and left null by
 * the no-argument constructor.
 */
package com.ixtelin.client.model.message;

public class OrderDelReq {
	private OrderDelReqHead head;
	private OrderDelReqBody body;
	public OrderDelReq() { }
	public OrderDelReq(OrderDelReqHead head, OrderDelReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public OrderDelReqHead getHead() {
		return head;
	}

	public void setHead(OrderDelReqHead head) {
		this.head = head;
	}

	public OrderDelReqBody getBody() {
		return body;
	}

	public void setBody(OrderDelReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// Prints "head:<head>;body:<body>;", using each part's own toString, or the text null when
		// a part is unset.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
	
}
