/*
 * Response body with the inherited status and a list of Tiding messages, stored and returned as
 * the same list object.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Tiding;

import java.util.List;

/**
 * 消息列表响应body
 */
public class TidingRespBody extends RespBody {

	private List<Tiding> tidings;

	public List<Tiding> getTidings() {
		return tidings;
	}

	public void setTidings(List<Tiding> tidings) {
		this.tidings = tidings;
	}

	@Override
	public String toString() {
		return "[TidingRespBody]--status = " + status + " tidings = " + tidings;
	}
}
