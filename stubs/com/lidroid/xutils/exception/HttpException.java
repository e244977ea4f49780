/*
 * Stand-in for the xUtils 2 HTTP failure: the exception code is the HTTP status, or 0 when no
 * reply came (connection or I/O failure).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	public HttpException(int exceptionCode, String message, Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
