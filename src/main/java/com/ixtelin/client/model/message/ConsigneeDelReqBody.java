/*
 * Names the consignee to delete by its int id. The no-argument constructor leaves the id at 0.
 */
package com.ixtelin.client.model.message;

/**
 * 删除收货人请求body
 */
public class ConsigneeDelReqBody {

	private int consigneeId;

	public ConsigneeDelReqBody() {
		super();
	}

	public ConsigneeDelReqBody(int consigneeId) {
		super();
		this.consigneeId = consigneeId;
	}

	public int getConsigneeId() {
		return consigneeId;
	}

	public void setConsigneeId(int consigneeId) {
		this.consigneeId = consigneeId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints as consigneeId:<id>;, for example consigneeId:7;.
		s.append("consigneeId:").append(consigneeId).append(";");
		return s.toString();
	}
}
