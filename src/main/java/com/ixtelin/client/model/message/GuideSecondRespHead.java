/*
 * Response head with no members of its own, relying entirely on RespHead.
 */
package com.ixtelin.client.model.message;

public class GuideSecondRespHead extends RespHead{
}
