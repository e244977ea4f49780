/*
 * Request body naming the user whose cart is fetched; the lone int id defaults to 0 and prints as
 * userId:N;.
 */
package com.ixtelin.client.model.message;

/**
 * 购物车请求body
 */
public class ShoppingCartReqBody {

	private int userId;

	public ShoppingCartReqBody() {
		super();
	}

	public ShoppingCartReqBody(int userId) {
		super();
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("userId:").append(userId).append(";");
		return s.toString();
	}
}
