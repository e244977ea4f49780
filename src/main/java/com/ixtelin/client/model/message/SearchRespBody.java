/*
 * Response body returning search hits as a list of GoodsBean, not Goods, together with the
 * inherited status.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GoodsBean;

import java.util.List;

/**
 * 搜索响应body
 */
public class SearchRespBody extends RespBody {

	private List<GoodsBean> goods;

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		return "[SearchRespBody]--status = " + status + " goods = " + goods;
	}
}
