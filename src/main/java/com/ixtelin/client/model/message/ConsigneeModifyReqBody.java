/*
 * Carries one Consignee, set through the constructor or setter, and prints it as a labelled string
 * ending in a semicolon.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Consignee;

public class ConsigneeModifyReqBody {

	private Consignee consignee;

	public ConsigneeModifyReqBody() {
		super();
	}

	public ConsigneeModifyReqBody(Consignee consignee) {
		super();
		this.consignee = consignee;
	}

	public void setConsignee(Consignee consignee) {
		this.consignee = consignee;
	}

	public Consignee getConsignee() {
		return consignee;
	}

	/**
	 * A null consignee prints as "consignee:null;" because StringBuffer.append writes null as the
	 * text null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("consignee:").append(consignee)
		.append(";");
		return s.toString();
	}

}
