/*
 * Request body carrying a list of Order objects to update in one call; the list is kept as passed
 * and printed as orders:[...];.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Order;

import java.util.List;

/**
 * 订单更新请求body
 */
public class UpdataOrderReqBody {

	private List<Order> orders;

	public UpdataOrderReqBody() {
		super();
	}

	public UpdataOrderReqBody(List<Order> orders) {
		super();
		this.orders = orders;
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
		s.append("orders:").append(orders).append(";");
		return s.toString();
	}
}
