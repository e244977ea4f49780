/*
 * Serializable picture material entry holding only an id and a thumbnail path, both set and read
 * through plain accessors.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 图片素材
 */
public class Material implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String picPathThumb;

	public Material() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPicPathThumb() {
		return picPathThumb;
	}

	public void setPicPathThumb(String picPathThumb) {
		this.picPathThumb = picPathThumb;
	}
}
