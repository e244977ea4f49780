/*
 * Password-retrieval response head that adds nothing to RespHead's fields.
 */
package com.ixtelin.client.model.message;

public class RetrievePsdRespHead extends RespHead {

}
