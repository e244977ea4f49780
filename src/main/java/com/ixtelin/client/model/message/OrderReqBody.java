/*
 * Request body naming the user whose orders are listed; the single int id is 0 until set and
 * prints as userId:N;.
 */
package com.ixtelin.client.model.message;

/**
 * 订单列表请求body
 */
public class OrderReqBody {

	private int userId;

	public OrderReqBody() {
		super();
	}

	public OrderReqBody(int userId) {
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
