/*
 * Serializable category of picture materials: an id and a display name with plain accessors.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 图片素材类型
 */
public class MaterialType implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public MaterialType() {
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
}
