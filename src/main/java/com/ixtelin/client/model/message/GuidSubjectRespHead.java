/*
 * Response head type with no members of its own; everything it carries comes from RespHead.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectRespHead extends RespHead{
}
