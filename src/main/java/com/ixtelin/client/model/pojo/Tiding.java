/*
 * Serializable message with an id, a title in name, body text, a creation time as a formatted
 * string and a URL, all stored as given.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 消息
 */
public class Tiding implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * 标题
	 */
	private String name;
	private String content;
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String createtime;
	private String url;

	public Tiding() {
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatetime() {
		return createtime;
	}

	/**
	 * Takes the string as it is; nothing here checks it against the stated format.
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
