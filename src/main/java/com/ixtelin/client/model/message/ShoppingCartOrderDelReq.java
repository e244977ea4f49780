/*
 * Request envelope for deleting shopping-cart orders, pairing a head fixed to
 * SHOPPINGCART_ORDER_DEL with a body that names one order or a list of orders. Both parts stay
 * null until set.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartOrderDelReq {
	private ShoppingCartOrderDelReqHead head;
	private ShoppingCartOrderDelReqBody body;
	
	public ShoppingCartOrderDelReq() {
		super();
	}

	public ShoppingCartOrderDelReq(ShoppingCartOrderDelReqHead head,
			ShoppingCartOrderDelReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartOrderDelReqHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartOrderDelReqHead head) {
		this.head = head;
	}

	public ShoppingCartOrderDelReqBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartOrderDelReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Delegates to the head and body toString methods, giving "head:...;body:...;", where a
		// missing part prints as "null".
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
