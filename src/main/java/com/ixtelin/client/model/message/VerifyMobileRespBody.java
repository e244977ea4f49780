/*
 * Reply body for mobile verification that adds one MobileResultEnum result to RespBody. The result
 * stays null until setResultEnum is called.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.enumeration.MobileResultEnum;

/**
 * 认证手机响应报文包装.
 *
 */
public class VerifyMobileRespBody extends RespBody {

    /**
     * 手机结果.
     */
    private MobileResultEnum resultEnum;

	public MobileResultEnum getResultEnum() {
		return resultEnum;
	}

	public void setResultEnum(MobileResultEnum resultEnum) {
		this.resultEnum = resultEnum;
	}

    @Override
    public String toString() {
        // Unlike the other bodies, this prints a fixed prefix followed by the result, for example
        // [VerifyMobileRespBody]--resultEnum = null when the result is unset.
        return new StringBuffer()
                .append("[VerifyMobileRespBody]--")
                .append("resultEnum = ")
                .append(resultEnum).toString();
    }
}
