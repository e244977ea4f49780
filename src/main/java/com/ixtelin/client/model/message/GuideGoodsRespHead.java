/*
 * Response head that declares nothing beyond RespHead.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsRespHead extends RespHead{
}
