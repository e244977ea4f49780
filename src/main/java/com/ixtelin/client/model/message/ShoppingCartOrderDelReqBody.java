/*
 * Request body naming the cart orders to delete, either as one id or as a list of ids. Each
 * constructor fills only its own field and leaves the other at its default.
 */
package com.ixtelin.client.model.message;

import java.util.List;

public class ShoppingCartOrderDelReqBody {
	
	private int orderId;
	
	private List<Integer> orderIds;

	public ShoppingCartOrderDelReqBody() {
		super();
	}

	/**
	 * Leaves orderIds null, so this form carries only the single id.
	 */
	public ShoppingCartOrderDelReqBody(int orderId) {
		this.orderId = orderId;
	}
	

	/**
	 * Leaves orderId at 0, so this form carries only the list.
	 */
	public ShoppingCartOrderDelReqBody(List<Integer> orderIds) {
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
		StringBuffer sb = new StringBuffer();
		// Both fields are always printed, e.g. a single-id body for 5 gives
		// "orderId:5;orderIds:null;".
		sb.append("orderId").append(":").append(this.orderId).append(";");
		sb.append("orderIds").append(":").append(this.orderIds).append(";");
        return sb.toString();
	}
}
