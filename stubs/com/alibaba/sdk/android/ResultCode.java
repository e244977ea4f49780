/*
 * Stand-in for the Alibaba SDK's result codes: only the one the app reads.
 */
package com.alibaba.sdk.android;

public class ResultCode {

	/** The order's payment result could not be obtained (the stand-in reports every trade so). */
	public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(1);

	public final int code;

	private ResultCode(int code) {
		this.code = code;
	}
}
