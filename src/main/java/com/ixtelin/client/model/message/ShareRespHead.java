/*
 * Share response head, adding nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class ShareRespHead extends RespHead {
}
