/*
 * Response body returning orders and their goods as two parallel lists plus the inherited status.
 * The two setters check nothing, so callers must keep both lists equal in length and order.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;

import java.util.List;

/**
 * 订单列表响应body：goods 的第 i 项是 orders 第 i 项的商品
 */
public class OrderRespBody extends RespBody {

	private List<Order> orders;
	private List<Goods> goods;

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		return "[OrderRespBody]--status = " + status + " orders = " + orders + " goods = " + goods;
	}
}
