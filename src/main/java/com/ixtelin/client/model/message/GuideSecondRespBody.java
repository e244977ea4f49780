/*
 * Response body returning two independent lists, GuideSecond entries and GoodsAttr entries, next
 * to the inherited status. Nothing here ties their sizes or orders together.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.GuideSecond;

import java.util.List;

/**
 * 导购二级列表响应body
 */
public class GuideSecondRespBody extends RespBody {

	private List<GuideSecond> guideSeconds;
	private List<GoodsAttr> goodsAttrs;

	public List<GuideSecond> getGuideSeconds() {
		return guideSeconds;
	}

	public void setGuideSeconds(List<GuideSecond> guideSeconds) {
		this.guideSeconds = guideSeconds;
	}

	public List<GoodsAttr> getGoodsAttrs() {
		return goodsAttrs;
	}

	public void setGoodsAttrs(List<GoodsAttr> goodsAttrs) {
		this.goodsAttrs = goodsAttrs;
	}

	@Override
	public String toString() {
		// Prints the status and both lists on one line, with each null list shown as null.
		return "[GuideSecondRespBody]--status = " + status + " guideSeconds = " + guideSeconds + " goodsAttrs = " + goodsAttrs;
	}
}
