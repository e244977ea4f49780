/*
 * Serializable record of a gift box choice: an id, a list of picture paths and a BigDecimal price.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 礼盒
 */
public class Giftbox implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private List<String> picPath;
	private BigDecimal price;

	public Giftbox() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns the held list itself, not a copy, so edits through it change this Giftbox.
	 */
	public List<String> getPicPath() {
		return picPath;
	}

	public void setPicPath(List<String> picPath) {
		this.picPath = picPath;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
