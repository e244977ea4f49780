/*
 * Request body carrying a single int guideFirstId, which stays 0 when the no-argument constructor
 * is used.
 */
package com.ixtelin.client.model.message;

public class GuideSecondReqBody {
	
	
	private int guideFirstId ;
	
	public GuideSecondReqBody(){
		super() ;
	}
	public GuideSecondReqBody(int guideFirstId){
		this.guideFirstId = guideFirstId ;
	}

	public int getGuideFirstId() {
		return guideFirstId;
	}

	public void setGuideFirstId(int guideFirstId) {
		this.guideFirstId = guideFirstId;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder() ;
		// For example, guideFirstId 3 gives GuideSecondReqBody guideFirstId = 3.
		sb.append("GuideSecondReqBody guideFirstId = ").append(guideFirstId);
		return sb.toString() ;
	}
	
	
}
