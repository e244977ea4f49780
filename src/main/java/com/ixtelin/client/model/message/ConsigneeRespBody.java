/*
 * Response body carrying a list of consignees alongside the status inherited from RespBody; the
 * list is stored and returned as the same instance.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Consignee;

import java.util.List;

/**
 * 收货人列表响应body
 */
public class ConsigneeRespBody extends RespBody {

	private List<Consignee> consignees;

	public List<Consignee> getConsignees() {
		return consignees;
	}

	public void setConsignees(List<Consignee> consignees) {
		this.consignees = consignees;
	}

	@Override
	public String toString() {
		return "[ConsigneeRespBody]--status = " + status + " consignees = " + consignees;
	}
}
