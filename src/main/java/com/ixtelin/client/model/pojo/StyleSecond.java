/*
 * Serializable second-level style: an id, a name, and front and back picture paths, with a flag
 * for whether a back exists.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 二级风格（定制的模板）
 */
public class StyleSecond implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String picFront;
	private String picBack;
	/**
	 * 是否有反面
	 */
	private boolean hasback;

	public StyleSecond() {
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

	public String getPicFront() {
		return picFront;
	}

	public void setPicFront(String picFront) {
		this.picFront = picFront;
	}

	public String getPicBack() {
		return picBack;
	}

	public void setPicBack(String picBack) {
		this.picBack = picBack;
	}

	public boolean isHasback() {
		return hasback;
	}

	/**
	 * A new StyleSecond has hasback false, and the flag is not derived from whether picBack is
	 * set.
	 */
	public void setHasback(boolean hasback) {
		this.hasback = hasback;
	}
}
