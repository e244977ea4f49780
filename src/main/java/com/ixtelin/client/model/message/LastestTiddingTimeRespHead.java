/*
 * Response head for the latest-tidding-time query; adds nothing to RespHead.
 */
package com.ixtelin.client.model.message;

public class LastestTiddingTimeRespHead extends RespHead {
}
