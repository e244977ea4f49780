package com.calrefen.online.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss". Both are fixed width with the largest unit
 * first, so formatted values compare correctly as strings. A null date formats as "".
 */
public class DateUtil {

	public static final String DATE_PATTERN = "yyyy-MM-dd";

	public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String formatDate(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(DATE_PATTERN).format(date);
	}

	public static String formatDate(long millis) {
		return formatDate(new Date(millis));
	}

	public static String formatTime(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(TIME_PATTERN).format(date);
	}

	/**
	 * Reads the leading "yyyy-MM-dd" of the text, so "2015-05-26 16:53:46" gives that day.
	 * null or unreadable text gives null.
	 */
	public static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(DATE_PATTERN).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The date plus the given number of days; null stays null.
	 */
	public static Date addValidity(Date date, int days) {
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}
}
