/*
 * Response head for puzzle works; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class MadePuzzleRespHead extends RespHead {
}
