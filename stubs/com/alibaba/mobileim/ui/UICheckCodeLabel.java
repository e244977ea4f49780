/*
 * Stand-in for an OpenIM captcha label: the name of one thing the user is asked to click in the
 * captcha image.
 */
package com.alibaba.mobileim.ui;

public class UICheckCodeLabel {

	private final String name;

	public UICheckCodeLabel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
