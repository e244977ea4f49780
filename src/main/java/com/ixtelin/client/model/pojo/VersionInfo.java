/*
 * Serializable app version record: a display name, a numeric version code, an update URL and HTML
 * release text, all stored as given.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String versionName;
	private int versioncode;
	private String update_url;
	/**
	 * HTML
	 */
	private String content;

	public VersionInfo() {
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersioncode() {
		return versioncode;
	}

	/**
	 * versioncode is an int and versionName a string; the two are set separately, with no check
	 * that they agree.
	 */
	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

	public String getUpdate_url() {
		return update_url;
	}

	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
