/*
 * Describes one puzzle or foreground template by its id and the URLs and names of its default,
 * mask and frame pictures. It adds local-only fields for thumbnail URLs, download state, the
 * default flag and the type code. It is a mutable serializable holder whose accessors store and
 * return values without checks.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

public class PuzzleModel implements Serializable {

	/**
	 * Serialization version; keep it stable while stored PuzzleModel objects must still
	 * deserialize.
	 */
	private static final long serialVersionUID = -6460388072911189460L;

	/**
	 * 模板ID
	 */
	private int id;
	/**
	 * 模板默认图片
	 */
	private String defaultPicUrl;
	/**
	 * 模板蒙板图
	 */
	private String maskPicUrl;
	/**
	 * 模版蒙板图名字
	 */
	private String maskPicName;
	/**
	 * 模板边框图
	 */
	private String framePicUrl;
	/**
	 * 模板边框图的名字
	 */
	private String framePicName;

	// 以下是remote数据库中没有的存储在本地需要的
	/**
	 * 判断是否已经下载
	 */
	private boolean isDownloaded;
	/**
	 * 判断是否是代替“none”图片的默认模板
	 */
	private boolean isDefault;
	/**
	 * 模板默认图片Thumb
	 */
	private String defaultPicUrlThumb;
	/**
	 * 模板蒙板图Thumb
	 */
	private String maskPicUrlThumb;
	/**
	 * 模板边框图Thumb
	 */
	private String framePicUrlThumb;
	/**
	 * 模板类型（1代表前景图模板，2代表拼图模板）
	 */
	private int type;
	
	
	/**
	 * Leaves all fields at Java defaults for piecewise filling through the setters.
	 */
	public PuzzleModel() {
		
	}
	
	/**
	 * Fills only the id and the remote picture URLs and names. Thumbnails stay null, isDownloaded
	 * and isDefault stay false, and type stays 0 until set.
	 */
	public PuzzleModel(int id, String defaultPicUrl, String maskPicUrl, String maskPicName, String framePicUrl, String framePicName) {
		this.id = id;
		this.defaultPicUrl = defaultPicUrl;
		this.maskPicUrl = maskPicUrl;
		this.maskPicName = maskPicName;
		this.framePicUrl = framePicUrl;
		this.framePicName = framePicName;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDefaultPicUrl() {
		return defaultPicUrl;
	}

	public void setDefaultPicUrl(String defaultPicUrl) {
		this.defaultPicUrl = defaultPicUrl;
	}

	public String getMaskPicUrl() {
		return maskPicUrl;
	}

	public void setMaskPicUrl(String maskPicUrl) {
		this.maskPicUrl = maskPicUrl;
	}

	public String getMaskPicName() {
		return maskPicName;
	}

	public void setMaskPicName(String maskPicName) {
		this.maskPicName = maskPicName;
	}

	public String getFramePicUrl() {
		return framePicUrl;
	}

	public void setFramePicUrl(String framePicUrl) {
		this.framePicUrl = framePicUrl;
	}

	public String getFramePicName() {
		return framePicName;
	}

	public void setFramePicName(String framePicName) {
		this.framePicName = framePicName;
	}

	public boolean isDownloaded() {
		return isDownloaded;
	}

	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	/**
	 * The boolean property is named default in bean style, so isDefault and setDefault access the
	 * isDefault field.
	 */
	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getDefaultPicUrlThumb() {
		return defaultPicUrlThumb;
	}

	public void setDefaultPicUrlThumb(String defaultPicUrlThumb) {
		this.defaultPicUrlThumb = defaultPicUrlThumb;
	}

	public String getMaskPicUrlThumb() {
		return maskPicUrlThumb;
	}

	public void setMaskPicUrlThumb(String maskPicUrlThumb) {
		this.maskPicUrlThumb = maskPicUrlThumb;
	}

	public String getFramePicUrlThumb() {
		return framePicUrlThumb;
	}

	public void setFramePicUrlThumb(String framePicUrlThumb) {
		this.framePicUrlThumb = framePicUrlThumb;
	}

	public int getType() {
		return type;
	}

	/**
	 * Any int is stored, not only the documented 1 and 2.
	 */
	public void setType(int type) {
		this.type = type;
	}

}
