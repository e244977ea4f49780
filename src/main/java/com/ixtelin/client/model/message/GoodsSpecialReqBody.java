/*
 * Request body carrying a single int style id. The empty constructor leaves the id at 0.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：商品特殊信息请求body
 * 
 */
public class GoodsSpecialReqBody {
	//风格二级id
	private int styleSecondId;
	
	public GoodsSpecialReqBody() {
	}

	public GoodsSpecialReqBody(int styleSecondId) {
		this.styleSecondId = styleSecondId;
	}

	public int getStyleSecondId() {
		return styleSecondId;
	}

	public void setStyleSecondId(int styleSecondId) {
		this.styleSecondId = styleSecondId;
	}
	
	@Override
	public String toString() {
		// Prints "styleSecondId:<id>;", for example "styleSecondId:0;" when the empty constructor
		// was used.
		return new StringBuffer()
				.append("styleSecondId:").append(styleSecondId).append(";")
				.toString();
	}
}
