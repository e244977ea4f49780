/*
 * Share-success response body, carrying only the inherited status.
 */
package com.ixtelin.client.model.message;

public class ShareSuccessRespBody extends RespBody {
	
}
