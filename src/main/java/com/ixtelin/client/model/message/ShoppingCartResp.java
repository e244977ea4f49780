/*
 * Shopping-cart response envelope, holding a head and a body that each remain null until assigned
 * through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartResp {
	private ShoppingCartRespHead head;
	private ShoppingCartRespBody body;
	
	public ShoppingCartResp() {
		super();
	}
	
	public ShoppingCartResp(ShoppingCartRespHead head,
			ShoppingCartRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShoppingCartRespHead getHead() {
		return head;
	}

	public void setHead(ShoppingCartRespHead head) {
		this.head = head;
	}

	public ShoppingCartRespBody getBody() {
		return body;
	}

	public void setBody(ShoppingCartRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Gives "head:...;body:...;" using each part's toString, and "null" stands for a part
		// never set.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}

}
