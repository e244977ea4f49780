/*
 * Holds two integer codes, one choosing which set of templates to list and one choosing their
 * order, plus a one-line toString for logging. Values are stored as given, and nothing here checks
 * them against the documented ranges.
 */
package com.ixtelin.client.model.pojo;

public class FilterCondition {
	/**
	 * 过滤类型
	 *   0:	所有
	 *   1:	官方模板
	 *   2:	购买过的模板
	 *   3:	测试模板
	 *   4:	收藏的模板
	 */
	private int goodsType;	
	/**
	 * 排序类型
	 *   0:	最新模板
	 *   1:	最热模板
	 */
	private int sortType;	
	
	/**
	 * 构造函数
	 * @param goodsType
	 * @param sortType
	 */
	public FilterCondition(int goodsType, int sortType) {
		this.goodsType = goodsType;
		this.sortType = sortType;
	}

	@Override
	public String toString() {
		return "[FilterCondition]-- goodsType = " + goodsType + " sortType = " + sortType;
	}

	public int getGoodsType() {
		return goodsType;
	}
	
	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}
	
	public int getSortType() {
		return sortType;
	}
	
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
}
