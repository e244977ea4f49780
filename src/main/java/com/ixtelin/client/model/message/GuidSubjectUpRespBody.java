/*
 * Response body with no fields of its own; it carries only what RespBody defines.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectUpRespBody extends RespBody{
}
