/*
 * Response body with the inherited status and a plain list of hot search tag strings, printed in
 * List.toString form such as [a, b].
 */
package com.ixtelin.client.model.message;

import java.util.List;

/**
 * 热门搜索响应body
 */
public class HotSearchRespBody extends RespBody {

	private List<String> hotTagList;

	public List<String> getHotTagList() {
		return hotTagList;
	}

	public void setHotTagList(List<String> hotTagList) {
		this.hotTagList = hotTagList;
	}

	@Override
	public String toString() {
		return "[HotSearchRespBody]--status = " + status + " hotTagList = " + hotTagList;
	}
}
