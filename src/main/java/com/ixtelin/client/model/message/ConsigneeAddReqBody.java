/*
 * Carries the Consignee object that an add-consignee request submits. It stays null when the
 * no-argument constructor is used and nothing is set.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Consignee;

/**
 * 添加收货人请求body
 */
public class ConsigneeAddReqBody {

	private Consignee consignee;

	public ConsigneeAddReqBody() {
		super();
	}

	public ConsigneeAddReqBody(Consignee consignee) {
		super();
		this.consignee = consignee;
	}

	public Consignee getConsignee() {
		return consignee;
	}

	public void setConsignee(Consignee consignee) {
		this.consignee = consignee;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints as consignee:<consignee>;, delegating to Consignee's toString.
		s.append("consignee:").append(consignee).append(";");
		return s.toString();
	}
}
