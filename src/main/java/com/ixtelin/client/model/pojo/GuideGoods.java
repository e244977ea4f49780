/*
 * Serializable entry in the shopping guide that, like GoodsBean, points either to an outside
 * listing or to an own item. An outside listing is named by itemId and itemType, an own item by
 * goodsId rather than id, and the goodsType code tells which applies. It also carries a name,
 * picture path, price and summary for display.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 导购商品
 */
public class GuideGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This entry's own id, separate from goodsId, which names the item it points to.
	 */
	private int id;
	private int goodsId;
	/**
	 * 1 淘宝商品（itemId、itemType），2 自有商品（goodsId）
	 */
	private int goodsType;
	private String itemId;
	private int itemType;
	private String name;
	private String picPath;
	private BigDecimal price;
	private String summary;

	public GuideGoods() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * A new entry has goodsType 0, which matches neither listed code.
	 */
	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
