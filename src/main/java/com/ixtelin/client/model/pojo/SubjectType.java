/*
 * Serializable topic type with an id, a display name and a logo URL, each held as a plain field
 * behind a getter and setter.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 专题类型
 */
public class SubjectType implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String logoUrl;

	public SubjectType() {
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

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
}
