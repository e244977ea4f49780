/*
 * Password-change response head that adds nothing to RespHead's fields or methods.
 */
package com.ixtelin.client.model.message;

public class ModifyPsdRespHead extends RespHead {

}
