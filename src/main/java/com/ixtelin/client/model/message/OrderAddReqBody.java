/*
 * Request body that carries either one Order or a list of Orders. Each one-argument constructor
 * fills only its own field and leaves the other null.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Order;

import java.util.List;

/**
 * 添加订单请求body：一个订单放在 order，购物车同步的多个订单放在 orders
 */
public class OrderAddReqBody {

	private Order order;
	private List<Order> orders;

	public OrderAddReqBody() {
		super();
	}

	public OrderAddReqBody(Order order) {
		super();
		this.order = order;
	}

	public OrderAddReqBody(List<Order> orders) {
		super();
		this.orders = orders;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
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
		// Both fields always print, so new OrderAddReqBody(list) gives order:null;orders:[...];.
		s.append("order:").append(order).append(";").append("orders:").append(orders).append(";");
		return s.toString();
	}
}
