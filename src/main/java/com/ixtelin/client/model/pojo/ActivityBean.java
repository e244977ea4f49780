/*
 * Serializable bean describing an activity or advert: a type code, a linked subject id, a name,
 * HTML content and a picture path. Only a no-argument constructor exists, so all values arrive
 * through setters.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 活动（广告）
 */
public class ActivityBean implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable as long as the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 2 打开专题 subjectId，其他打开 content 网页
	 */
	private int adType;
	private int subjectId;
	private String name;
	/**
	 * HTML
	 */
	private String content;
	private String picPath;

	public ActivityBean() {
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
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

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
}
