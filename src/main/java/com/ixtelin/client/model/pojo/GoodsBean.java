/*
 * Serializable search result entry that names either an outside listing, by itemId and itemType,
 * or an own item, by id. The goodsType code tells which of the two applies. It also carries a
 * name, one picture path and a price.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 搜索结果中的商品
 */
public class GoodsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * 1 淘宝商品（itemId、itemType），2 自有商品（id）
	 */
	private Integer goodsType;
	private String itemId;
	private int itemType;
	private String name;
	private String picPath;
	private BigDecimal price;

	public GoodsBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * This is a boxed Integer, so unlike the int in GuideGoods it is null on a new GoodsBean, and
	 * unboxing it to an int then throws NullPointerException.
	 */
	public Integer getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
