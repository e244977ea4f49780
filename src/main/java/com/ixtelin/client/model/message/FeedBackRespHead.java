/*
 * Declares no members of its own beyond what RespHead provides.
 */
package com.ixtelin.client.model.message;

public class FeedBackRespHead extends RespHead {

}
