/*
 * Response head type that adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class GuideFirstRespHead extends RespHead{
}
