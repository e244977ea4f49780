/*
 * Response body that holds a list of GuideFirst entries.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GuideFirst;

import java.util.List;

public class GuideFirstRespBody extends RespBody{
	
	private List<GuideFirst> guideFirsts ;

	public List<GuideFirst> getGuideFirsts() {
		return guideFirsts;
	}

	public void setGuideFirsts(List<GuideFirst> guideFirsts) {
		this.guideFirsts = guideFirsts;
	}
	
	@Override
	public String toString(){
		// Delegates to RespBody's toString; this method does not include the guideFirsts list.
		return super.toString() ;
	}


}
