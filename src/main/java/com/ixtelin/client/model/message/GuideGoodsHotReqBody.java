/*
 * Request body with no fields; its only constructor is an explicit no-argument one.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsHotReqBody {

	public GuideGoodsHotReqBody(){
		super() ;
	}
}
