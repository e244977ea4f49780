package com.calrefen.online.util;

/**
 * Text shown as a paragraph: surrounding blanks removed, null shown as nothing.
 */
public class TextUtil {

	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		return text.trim();
	}
}
