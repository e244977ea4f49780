/*
 * Serializable pair naming one attribute value within a group, with an id. Order lists these ids
 * to record which value was chosen in each group.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 商品属性：name 是属性组（如颜色），attr 是属性值
 */
public class GoodsAttr implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String attr;

	public GoodsAttr() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttr() {
		return attr;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}
}
