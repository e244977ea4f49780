/*
 * Body holding two int ids. The only constructor takes two arguments, so both ids must be supplied
 * when the object is created.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectUpReqBody {
	private int userId ;
	private int guideSubjectId ;
	
	
	public GuidSubjectUpReqBody(int userId,
			int guideSubjectId) {
		super();
		this.userId = userId;
		this.guideSubjectId = guideSubjectId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getGuideSubjectId() {
		return guideSubjectId;
	}
	public void setGuideSubjectId(int guideSubjectId) {
		this.guideSubjectId = guideSubjectId;
	}
	
	@Override
	public String toString(){
		// guideSubjectId is printed before userId; with userId 5 and guideSubjectId 9 the result
		// is GuidSubjectUpReqBody--guideSubjectId = 9 userId = 5.
		StringBuilder sb = new StringBuilder() ;
		sb.append("GuidSubjectUpReqBody");
		sb.append("--guideSubjectId = ").append(guideSubjectId);
		sb.append(" userId = ").append(userId);
		return sb.toString() ;
	}
	
}
