/*
 * Shopping-cart request envelope, pairing a head fixed to ActionType.SHOPPINGCART with a body.
 * Both parts stay null until given through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartReq {
	private ShoppingCartReqHead head;
	private ShoppingCartReqBody body;
	
	public ShoppingCartReq() {
		super();
	}

	public ShoppingCartReq(ShoppingCartReqHead head,
			ShoppingCartReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartReqHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartReqHead head) {
		this.head = head;
	}

	public ShoppingCartReqBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Appends each part's toString as "head:...;body:...;", and an absent part prints as
		// "null".
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
