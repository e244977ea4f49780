/*
 * Response head that adds no members to RespHead.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectActionCountRespHead extends RespHead{
}
