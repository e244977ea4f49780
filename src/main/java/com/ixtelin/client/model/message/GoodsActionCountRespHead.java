/*
 * Adds no state to RespHead; the constructor only calls super().
 */
package com.ixtelin.client.model.message;

public class GoodsActionCountRespHead extends RespHead {
	
	public GoodsActionCountRespHead(){
		super();
	}
	
	
	
	

}
