/*
 * Response body holding one GuideSubject reference, which is null until setGuideSubject is called.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.GuideSubject;

/**
 * 类描述：导购题目描述的响应body
 */
public class GuidSubjectDesRespBody extends RespBody
{
	private GuideSubject guideSubject;

	public GuideSubject getGuideSubject()
	{
		return guideSubject;
	}

	public void setGuideSubject(GuideSubject guideSubject)
	{
		this.guideSubject = guideSubject;
	}

	@Override
	public String toString()
	{
		// Concatenation prints the subject through its own toString, or "null" if it is unset.
		return "[GuidSubjectDesRespBody]--" + "guideSubject = " + this.guideSubject;
	}
}
