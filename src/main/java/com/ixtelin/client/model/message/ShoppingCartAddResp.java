/*
 * Response envelope for the cart-add action, holding a head and a body that remain null until
 * assigned through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartAddResp {
	private ShoppingCartAddRespHead head;
	private ShoppingCartAddRespBody body;
	
	public ShoppingCartAddResp() {
		super();
	}
	
	public ShoppingCartAddResp(ShoppingCartAddRespHead head,
			ShoppingCartAddRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartAddRespHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartAddRespHead head) {
		this.head = head;
	}

	public ShoppingCartAddRespBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartAddRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Yields "head:...;body:...;" from the parts' own toString, and "null" appears for either
		// part left unset.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
