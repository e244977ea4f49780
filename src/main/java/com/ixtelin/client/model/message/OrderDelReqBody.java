/*
 * Names the orders to delete either by a single orderId or by a list of orderIds; each
 * one-argument constructor sets one and leaves the other at 0 or null.
 */
package com.ixtelin.client.model.message;

import java.util.List;

public class OrderDelReqBody {
	private int orderId;
	private List<Integer> orderIds;
	public OrderDelReqBody() { }
	
	public OrderDelReqBody(int orderId) {
		this.orderId = orderId;
	}
	public OrderDelReqBody(List<Integer> orderIds) {
		this.orderIds = orderIds;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderId() {
		return orderId;
	}
	public void setOrderIds(List<Integer> orderIds) {
		this.orderIds = orderIds;
	}

	public List<Integer> getOrderIds() {
		return orderIds;
	}

	@Override
	public String toString() {
		// Both fields always print, e.g. "orderId:5;orderIds:null;" for an instance built from 5.
		return new StringBuffer()
			   .append("orderId:").append(orderId).append(";")
			   .append("orderIds:").append(orderIds).append(";")
			   .toString();
	}	
}
