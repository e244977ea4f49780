/*
 * Carries one text template or editable text item. It has stored fields (id, default and user
 * text, picture and font details, length and style values) and local-only fields for the
 * downloaded config path, thumbnails, download state and kind. Every accessor stores or returns
 * its field without validation, so maxLength is not applied to text here.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

public class MadeText implements Serializable {
	
	/**
	 * Serialization version; keep it unchanged while previously serialized MadeText objects must
	 * still read back.
	 */
	private static final long serialVersionUID = -505497693342397616L;
	
	private int id;
	/**
	 * default text
	 */
	private String defaultText;
	/**
	 * user text
	 */
	private String text;
	/**
	 * 文字模板的配置文件（image.png）下载地址
	 */
	private String defaultPicUrl;
	/**
	 * 文字图片的名字(注，这里只是文字图片的名，配置文件本身是defaultTextPicName.cfg)
	 */
	private String textPicName;
	/**
	 * 要在UI上显示的字体的名称(从字体的cfg配置文件中读出来)
	 */
	private String fontName;
	/**
	 * 可填最大长度
	 */
	private int maxLength;
	/**
	 * 默认字体大小
	 */
	private int fontSize;
	/**
	 * 默认的字体颜色
	 */
	private int textColor;
	/**
	 * 是否是默认样式
	 */
	private boolean isDefault;
	
	// 以下是非数据库中存储的信息
	/**
	 * 文字配置文件（imageInf.cfg）本地下载地址（需要下载）
	 */
	private String textPicUrl;
	/**
	 * 判断是否已经下载了（不需要）
	 */
	private boolean isDownloaded;
	/**
	 * 文字模板的配置文件（defaultPicUrlThumb）下载地址
	 */
	private String defaultPicUrlThumb;
	/**
	 * 文字模板的缩略图配置文件（model.cfg）下载地址
	 */
	private String textPicUrlThumb;
	
	/**
	 * 文字类型（1代表文字模板，2代表背景图上的可edit的文字）
	 */
	private int type;
	

	/**
	 * Leaves all strings null, numbers 0 and flags false until setters run.
	 */
	public MadeText(){
		
	}
	
	/**
	 * Fills only the stored fields. isDefault, textPicUrl, isDownloaded, both thumbnail URLs and
	 * type stay false, null or 0 until their setters run, so isDownloaded() returns false for a
	 * text built here.
	 */
	public MadeText(int id, String defaultText, String text, String defaultPicUrl, String textPicName, String fontName, int maxLength, int fontSize, int textColor) {
		this.id = id;
		this.defaultText = defaultText;
		this.text = text;
		this.defaultPicUrl = defaultPicUrl;
		this.textPicName = textPicName;
		this.fontName = fontName;
		this.maxLength = maxLength;
		this.fontSize = fontSize;
		this.textColor = textColor;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public String getDefaultText() {
		return defaultText;
	}

	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getDefaultPicUrl() {
		return defaultPicUrl;
	}
	
	public void setDefaultPicUrl(String defaultPicUrl) {
		this.defaultPicUrl = defaultPicUrl;
	}
	
	public String getTextPicName() {
		return textPicName;
	}
	
	public void setTextPicName(String textPicName) {
		this.textPicName = textPicName;
	}
	
	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public int getMaxLength() {
		return maxLength;
	}
	
	/**
	 * Stored without checks; nothing in this class trims text or defaultText to this length.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public int getFontSize() {
		return fontSize;
	}
	
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	
	public int getTextColor() {
		return textColor;
	}
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getTextPicUrl() {
		return textPicUrl;
	}

	public void setTextPicUrl(String textPicUrl) {
		this.textPicUrl = textPicUrl;
	}

	public boolean isDownloaded() {
		return isDownloaded;
	}

	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	public String getDefaultPicUrlThumb() {
		return defaultPicUrlThumb;
	}

	public void setDefaultPicUrlThumb(String defaultPicUrlThumb) {
		this.defaultPicUrlThumb = defaultPicUrlThumb;
	}

	public String getTextPicUrlThumb() {
		return textPicUrlThumb;
	}

	public void setTextPicUrlThumb(String textPicUrlThumb) {
		this.textPicUrlThumb = textPicUrlThumb;
	}

	public int getType() {
		return type;
	}

	/**
	 * Any int is accepted, not just the documented 1 and 2.
	 */
	public void setType(int type) {
		this.type = type;
	}

}
