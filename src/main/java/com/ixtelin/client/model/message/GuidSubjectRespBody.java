/*
 * Response body that holds a list of GuideSubject entries alongside the fields it inherits from
 * RespBody; toString prints only that list.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GuideSubject;

import java.util.List;

public class GuidSubjectRespBody extends RespBody{
	private List<GuideSubject> guideSubjects;

	public List<GuideSubject> getGuideSubjects() {
		return guideSubjects;
	}

	public void setGuideSubjects(List<GuideSubject> guideSubjects) {
		this.guideSubjects = guideSubjects;
	}
	

	@Override
	public String toString(){
		return "[GuidSubjectRespBody]--guideSubjects = " + guideSubjects ;
	}
}
