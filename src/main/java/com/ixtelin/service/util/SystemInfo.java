/*
 * Holds process-wide settings as mutable statics: the context, charset, log tag, session id,
 * backend URLs and cache lifetime. init must run before HttpEngine touches CTX for assets or the
 * cache, and it can repoint some URLs at a server address taken from the manifest.
 */
package com.ixtelin.service.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SystemInfo {

	/**
	 * Set only by init; stays null until then.
	 */
	public static Context CTX;

	/**
	 * 字符集编码
	 */
	public static String SYS_CHARSET = "utf-8";

	/**
	 * 全局日志类默认TAG
	 */
	public static String LOG_TAG = "BUY";

	/**
	 * 会话信息,每次请求时作为Cookie携带,由服务器返回的Cookie更新。
	 */
	public static String JSESSIONID = null;

	public static String SERVER_URL_SSL = "https://203.0.113.77:18081/dmManage/client.do?op=clientInterFace";
	public static String SERVER_URL =
			"http://192.168.5.154:8080/aiding/login";
	public static String SOURCE_URL = "http://203.0.113.20:8081/upload/";
	public static String CLIENT_URL = "http://203.0.113.20/AppService/client";
	public static String IMAGE_BASE_URL = "http://203.0.113.20:8081/upload/";
	public static String IMAGE_BASE_URL_S = "http://203.0.113.20:8081/upload";
	public static String IMAGE_UPLOAD_URL = "http://203.0.113.20/AppService/upload";
	public static String SHARE_URL = "http://www.webapp.example/";
	public static String COUPON_RULE_URL = "html/20150526165346277_15.html";
	public static String COM_RULE_URL = "html/1431703326917.html";
	public static String KUAIDI100_URL = "http://www.kuaidi100.com/query?";
	public static String PRO_VERSION = "1.0";

	public static int POOL_SIZE = 5;
	/**
	 * Three times the pool size, 15 with the default of 5.
	 */
	public static int POOL_QUEUE_SIZE = POOL_SIZE * 3;

	public static String MOBILE = null;
	public static String HTTPS_CER = "12580.cer";
	// 缓存默认持续时间，单位 ms
	public static long EXPIRE_TIME = 60 * 60 * 1000;

	/**
	 * Keeps the context and points the backend URLs at the address in the manifest's meta-data
	 * SERVER_ADDRESS (e.g. http://127.0.0.1:18080); the paths stay as above.
	 */
	public static void init(Context c) {
		CTX = c;
		try {
			ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(
					c.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is dereferenced with no null check, so the app must declare meta-data; only
			// NameNotFoundException is caught.
			String address = appInfo.metaData.getString("SERVER_ADDRESS");
			// Without the key every URL keeps its default, and even with it SERVER_URL,
			// SERVER_URL_SSL, SOURCE_URL and SHARE_URL are left unchanged.
			if (address != null) {
				CLIENT_URL = address + "/AppService/client";
				IMAGE_UPLOAD_URL = address + "/AppService/upload";
				// Both image bases are rewritten, one with a trailing slash and one without; an
				// address A gives A/upload/ and A/upload.
				IMAGE_BASE_URL = address + "/upload/";
				IMAGE_BASE_URL_S = address + "/upload";
				KUAIDI100_URL = address + "/query?";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}
