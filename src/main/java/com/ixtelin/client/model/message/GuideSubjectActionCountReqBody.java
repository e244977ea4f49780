/*
 * Request body holding one int guideSubjectId, which stays 0 when the no-argument constructor is
 * used.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectActionCountReqBody{

	private int guideSubjectId ;

    public GuideSubjectActionCountReqBody(){
		super() ;
	}

	public GuideSubjectActionCountReqBody(int guideSubjectId){
		super();
		this.guideSubjectId = guideSubjectId;
	}

	public int getGuideSubjectId() {
		return guideSubjectId;
	}

	public void setGuideSubjectId(int guideSubjectId) {
		this.guideSubjectId = guideSubjectId;
	}

	@Override
	public String toString(){
		// For example, id 12 gives guideSubjectId:12; with a trailing semicolon.
		StringBuffer sb = new StringBuffer();
		sb.append("guideSubjectId:").append(guideSubjectId).append(";");
		return sb.toString();
	}
}
