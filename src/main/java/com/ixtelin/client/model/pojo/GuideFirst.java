/*
 * Serializable top-level shopping guide category with an id, a display name and one picture path;
 * fields are set and read with no checks.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 导购一级分类
 */
public class GuideFirst implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String picPath;

	public GuideFirst() {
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

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
}
