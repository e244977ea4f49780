/*
 * Request body for the goods query, carrying four int ids and a Page. The one-argument constructor
 * sets only guideSujectId and leaves the other ids at 0 and the page null.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Page;

public class GuideGoodsReqBody {

	private int guideFirstId ;

	private int guideSujectId ;

	private int guideSecondId ;

	private int guideAttrId ;

	private Page page ;

	public GuideGoodsReqBody(){
		super() ;
	}
	/**
	 * Chains to the full constructor; for example, GuideGoodsReqBody(7) gives guideSujectId 7, the
	 * other three ids 0 and page null.
	 */
	public GuideGoodsReqBody(int guideSujectId){
		this(guideSujectId,0,0,0,null) ;
	}
	/**
	 * The parameter order differs from the field order: guideSujectId comes first, then
	 * guideFirstId, guideSecondId and guideAttrId.
	 */
	public GuideGoodsReqBody(int guideSujectId,int guideFirstId,int guideSecondId,int guideAttrId,Page page){
		super();
		this.guideFirstId = guideFirstId;
		this.guideSujectId = guideSujectId ;
		this.guideSecondId = guideSecondId;
		this.guideAttrId = guideAttrId;
		this.page = page;
	}

	public int getGuideFirstId() {
		return guideFirstId;
	}
	public void setGuideFirstId(int guideFirstId) {
		this.guideFirstId = guideFirstId;
	}
	public int getGuideSujectId() {
		return guideSujectId;
	}
	public void setGuideSujectId(int guideSujectId) {
		this.guideSujectId = guideSujectId;
	}

	public int getGuideAttrId() {
		return guideAttrId;
	}

	public void setGuideAttrId(int guideAttrId) {
		this.guideAttrId = guideAttrId;
	}

	public int getGuideSecondId() {
		return guideSecondId;
	}

	public void setGuideSecondId(int guideSecondId) {
		this.guideSecondId = guideSecondId;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	public String toString(){
		// Prints only guideSujectId and guideAttrId; for example, values 7 and 0 give
		// guideSujectId:7;guideAttrId:0;
		StringBuffer sb = new StringBuffer();
		sb.append("guideSujectId:").append(guideSujectId).append(";");
		sb.append("guideAttrId:").append(guideAttrId).append(";");
		return sb.toString();
	}
}
