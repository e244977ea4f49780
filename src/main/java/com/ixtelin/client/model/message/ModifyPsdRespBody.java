/*
 * Password-change response body whose text form is exactly the output of RespBody's toString.
 */
package com.ixtelin.client.model.message;

public class ModifyPsdRespBody extends RespBody {
	@Override
	public String toString() {
		return super.toString();
	}
}
