/*
 * Pairs each result of a phone-number check with a fixed integer code, which getCode returns.
 */
package com.ixtelin.client.model.enumeration;

/**
 * 验证手机号码的结果
 */
public enum MobileResultEnum {
	REGISTERED(0), // 已注册
	NOT_REGISTER(1); // 未注册

	private final int code;

	private MobileResultEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
