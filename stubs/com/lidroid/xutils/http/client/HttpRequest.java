/*
 * Stand-in for the xUtils 2 request class: only its HttpMethod enum, which the app passes to
 * HttpUtils.send.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET,
		POST
	}
}
