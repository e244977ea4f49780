/*
 * Response head for text works; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class MadeTextRespHead extends RespHead {
}
