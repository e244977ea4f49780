/*
 * Response head with no members beyond those it inherits from RespHead.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectUpRespHead extends RespHead{
}
