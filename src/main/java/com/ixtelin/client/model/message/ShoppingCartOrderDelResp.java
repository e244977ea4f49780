/*
 * Response envelope for the cart-order delete action, holding a head and a body. Both stay null
 * until set through the two-argument constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartOrderDelResp {
	private ShoppingCartOrderDelRespHead head;
	private ShoppingCartOrderDelRespBody body;
	
	public ShoppingCartOrderDelResp() {
		super();
	}
	
	public ShoppingCartOrderDelResp(ShoppingCartOrderDelRespHead head,
			ShoppingCartOrderDelRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartOrderDelRespHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartOrderDelRespHead head) {
		this.head = head;
	}

	public ShoppingCartOrderDelRespBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartOrderDelRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Written as "head:...;body:...;" from each part's own string, with "null" in place of a
		// part that was never assigned.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
