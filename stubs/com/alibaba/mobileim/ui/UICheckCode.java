/*
 * Stand-in for an OpenIM captcha challenge: its image id, image URL and labels.
 */
package com.alibaba.mobileim.ui;

public class UICheckCode {

	private final String imageID;
	private final String imgURL;
	private final UICheckCodeLabel[] labels;

	public UICheckCode(String imageID, String imgURL, UICheckCodeLabel[] labels) {
		this.imageID = imageID;
		this.imgURL = imgURL;
		this.labels = labels;
	}

	public String getImageID() {
		return imageID;
	}

	public String getImgURL() {
		return imgURL;
	}

	public UICheckCodeLabel[] getLabels() {
		return labels;
	}
}
