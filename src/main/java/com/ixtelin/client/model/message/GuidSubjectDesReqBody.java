/*
 * Request body holding one int subject id, which stays 0 when the empty constructor is used.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目描述的请求body
 */
public class GuidSubjectDesReqBody
{
	/**
	 * 导购学校题目表id
	 */
	private int guidSubjectId;
	
	
	public GuidSubjectDesReqBody()
	{
		
	}

	public GuidSubjectDesReqBody(int guidSubjectId)
	{
		this.guidSubjectId = guidSubjectId;
	}

	public int getGuidSubjectId()
	{
		return guidSubjectId;
	}

	public void setGuidSubjectId(int guidSubjectId)
	{
		this.guidSubjectId = guidSubjectId;
	}
	
	
}
