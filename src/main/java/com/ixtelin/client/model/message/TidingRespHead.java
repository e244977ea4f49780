/*
 * Response header for TIDDING that adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class TidingRespHead extends RespHead {

}
