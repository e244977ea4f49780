/*
 * Request envelope for adding to the shopping cart, pairing a head fixed to SHOPPINGCART_ADD with
 * a body. Either part may be left null when built with the no-argument constructor.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartAddReq {
	private ShoppingCartAddReqHead head;
	private ShoppingCartAddReqBody body;
	
	public ShoppingCartAddReq() {
		super();
	}

	public ShoppingCartAddReq(ShoppingCartAddReqHead head,
			ShoppingCartAddReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartAddReqHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartAddReqHead head) {
		this.head = head;
	}

	public ShoppingCartAddReqBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartAddReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Each part's toString is appended in the form "head:...;body:...;", and "null" is printed
		// for a missing head or body.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
