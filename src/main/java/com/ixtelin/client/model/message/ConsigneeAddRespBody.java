/*
 * Response body for adding a consignee. It adds the returned Consignee to RespBody's status.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Consignee;

/**
 * 添加收货人响应body：返回带新 id 的收货人
 */
public class ConsigneeAddRespBody extends RespBody {

	private Consignee consignee;

	public Consignee getConsignee() {
		return consignee;
	}

	public void setConsignee(Consignee consignee) {
		this.consignee = consignee;
	}

	@Override
	public String toString() {
		// A body without a consignee prints consignee = null.
		return "[ConsigneeAddRespBody]--status = " + status + " consignee = " + consignee;
	}
}
