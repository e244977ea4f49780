/*
 * Response body that holds a list of GuideGoods entries on top of the fields it inherits from
 * RespBody.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GuideGoods;

import java.util.List;

public class GuideGoodsHotRespBody extends RespBody{

	private List<GuideGoods> guideGoods;

	public List<GuideGoods> getGuideGoods() {
		return guideGoods;
	}

	public void setGuideGoods(List<GuideGoods> guideGoods) {
		this.guideGoods = guideGoods;
	}

	@Override
	public String toString(){
		// Only the list is printed; the fields inherited from RespBody are left out.
		return "[PuzzleMaterialRespBody]--GuideGoods = " + guideGoods ;
	}
}
