/*
 * Response head for guide-subject share; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectShareRespHead extends RespHead {
}
