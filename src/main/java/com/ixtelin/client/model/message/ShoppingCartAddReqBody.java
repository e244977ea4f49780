/*
 * Request body adding orders to a user's shopping cart, made of a user id plus a list of Order
 * entries. The list is stored by reference; the id is 0 and the list null after the no-argument
 * constructor.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Order;

import java.util.List;

/**
 * 添加购物车请求body
 */
public class ShoppingCartAddReqBody {

	private int userId;
	private List<Order> orders;

	public ShoppingCartAddReqBody() {
		super();
	}

	public ShoppingCartAddReqBody(int userId, List<Order> orders) {
		super();
		this.userId = userId;
		this.orders = orders;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("userId:").append(userId).append(";").append("orders:").append(orders).append(";");
		return s.toString();
	}
}
