/*
 * Serializable record of a greeting card choice: an id and a list of picture paths, the list kept
 * as given with no copy.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 贺卡
 */
public class Greetingcard implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private List<String> picPath;

	public Greetingcard() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<String> getPicPath() {
		return picPath;
	}

	public void setPicPath(List<String> picPath) {
		this.picPath = picPath;
	}
}
