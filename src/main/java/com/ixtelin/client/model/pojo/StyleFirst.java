/*
 * Serializable first-level style with an id, a display name and one picture path, read and written
 * through plain accessors.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 一级风格
 */
public class StyleFirst implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String pic_path;

	public StyleFirst() {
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

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
}
