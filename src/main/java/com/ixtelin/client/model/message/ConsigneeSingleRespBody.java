/*
 * Extends RespBody with a single Consignee field, reached through a getter and setter.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Consignee;

public class ConsigneeSingleRespBody extends RespBody {

	private Consignee consignee;

	public Consignee getConsignee() {
		return consignee;
	}

	public void setConsignee(Consignee consignee) {
		this.consignee = consignee;
	}

	/**
	 * Prints the label followed by the consignee's toString, or by null when no consignee was set.
	 */
	public String toString() {
		return "[ConsigneeSingleRespBody] consignee = "+ consignee;
	}


}
