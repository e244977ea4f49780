/*
 * Response head for hot search; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class HotSearchRespHead extends RespHead {
}
