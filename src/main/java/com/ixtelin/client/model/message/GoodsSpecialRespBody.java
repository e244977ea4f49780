/*
 * Response body with three lists of picture path strings: craft or brand content, introduction
 * pictures and specification parameters. Each setter keeps the caller's list reference as is, so
 * later changes to that list show through the getter.
 */
package com.ixtelin.client.model.message;

import java.util.List;

/**
 * 类描述：商品级别的特殊信息
 * 
 */
public class GoodsSpecialRespBody extends RespBody {
	//商品工艺或品牌内容图片
	private List<String> craftPicPath;
	//商品介绍多个图片
	private List<String> intruductionPicPath;
	//商品规格参数
	private List<String> specPicPath;

	public List<String> getCraftPicPath() {
		return craftPicPath;
	}
	
	public void setCraftPicPath(List<String> craftPicPath) {
		this.craftPicPath = craftPicPath;
	}
	
	public List<String> getIntruductionPicPath() {
		return intruductionPicPath;
	}
	
	public void setIntruductionPicPath(List<String> intruductionPicPath) {
		this.intruductionPicPath = intruductionPicPath;
	}
	
	public List<String> getSpecPicPath() {
		return specPicPath;
	}
	
	public void setSpecPicPath(List<String> specPicPath) {
		this.specPicPath = specPicPath;
	}

	@Override
	public String toString() {
		// Prints the introduction list first, then craft, then spec, which is not the order the
		// fields are declared in. An unset list appears as "null".
		return	"[ActivityRespBody]--" +
				"intruductionPicPath = " + this.intruductionPicPath +
				" craftPicPath = " + this.craftPicPath +
				" specPicPath = " + this.specPicPath;
	}
}
