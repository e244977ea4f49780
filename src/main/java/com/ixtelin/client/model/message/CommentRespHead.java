package com.ixtelin.client.model.message;

/**
 * Adds nothing to RespHead.
 */
public class CommentRespHead extends RespHead {

}
