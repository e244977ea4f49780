/*
 * Search response head, with no fields of its own beyond RespHead.
 */
package com.ixtelin.client.model.message;

public class SearchRespHead extends RespHead {

}
