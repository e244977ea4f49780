/*
 * Password-retrieval response body that adds nothing to the inherited status.
 */
package com.ixtelin.client.model.message;

public class RetrievePsdRespBody extends RespBody {
	@Override
	public String toString() {
		return super.toString();
	}
}
