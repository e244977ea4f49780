/*
 * Carries one int consignee id, which stays 0 when the no-argument constructor is used and no
 * setter is called.
 */
package com.ixtelin.client.model.message;

public class ConsigneeSingleReqBody {
		

	private int consigneeId;

	public ConsigneeSingleReqBody() {
		super();
	}

	public ConsigneeSingleReqBody(int consigneeId) {
		super();
		this.consigneeId = consigneeId;
	}

	public int getConsigneeId() {
		return consigneeId;
	}

	public void setConsigneeId(int consigneeId) {
		this.consigneeId = consigneeId;
	}

	/**
	 * For id 42 this returns "consigneeId:42;".
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("consigneeId:")
				.append(consigneeId).append(";");
		return s.toString();
	}


}
