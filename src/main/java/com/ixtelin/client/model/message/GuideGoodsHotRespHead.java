/*
 * Response head with nothing of its own beyond what RespHead provides.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsHotRespHead extends RespHead{
}
