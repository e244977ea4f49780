/*
 * Adds nothing to RespBody; it serves as the body type for feedback responses.
 */
package com.ixtelin.client.model.message;

public class FeedBackRespBody extends RespBody {
	
}
