/*
 * Response head for adding a work; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class MadeWorkRespHead extends RespHead {
}
