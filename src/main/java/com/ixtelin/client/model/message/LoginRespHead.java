/*
 * Login response head; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class LoginRespHead extends RespHead {
}
