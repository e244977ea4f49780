package com.calrefen.online.constant;

/**
 * The pages SettingsActivity can show; the constant's name travels as the page key.
 */
public enum FragmentType {
	FRAGMENT_SETTINGS,
	FRAGMENT_UPDATE_PWD,
	FRAGMENT_ABOUT_US,
	FRAGMENT_SUGGEST
}
