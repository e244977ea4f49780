/*
 * Serializable paging request of an item offset and a page size. For example, with pages of 10,
 * index 20 and size 10 ask for items 20 to 29, which is the third page.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 分页：index 是条目的偏移量，不是页码
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	private int index;
	private int size;

	public Page() {
	}

	public Page(int index, int size) {
		this.index = index;
		this.size = size;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
