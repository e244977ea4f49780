package com.calrefen.online.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Checks and normalises phone numbers (mainland mobile numbers: 11 digits starting with 1) and
 * e-mail addresses.
 */
public class PhoneFormatter {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/**
	 * Keeps the digits only and drops a leading 86 country code from a 13-digit result, e.g.
	 * "+86 138-0013-8000" gives "13800138000". null gives "".
	 */
	public static String formatPhone(String phone) {
		if (phone == null) {
			return "";
		}
		String digits = phone.replaceAll("\\D", "");
		if (digits.length() == 13 && digits.startsWith("86")) {
			digits = digits.substring(2);
		}
		return digits;
	}
}
