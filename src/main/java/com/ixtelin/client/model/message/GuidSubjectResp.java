/*
 * Response wrapper for guide subjects, holding a GuidSubjectRespHead and a GuidSubjectRespBody.
 * Both are plain references that stay null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目响应
 */
public class GuidSubjectResp
{
	private GuidSubjectRespHead head;
	private GuidSubjectRespBody body;

	public GuidSubjectResp()
	{
	}

	public GuidSubjectResp(GuidSubjectRespHead head, GuidSubjectRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GuidSubjectRespHead getHead()
	{
		return head;
	}

	public void setHead(GuidSubjectRespHead head)
	{
		this.head = head;
	}

	public GuidSubjectRespBody getBody()
	{
		return body;
	}

	public void setBody(GuidSubjectRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Joins the two parts as "head:<head>;body:<body>;", writing "null" in place of any
		// missing part.
		return new StringBuffer().append("head:").append(head).append(";").append("body:").append(body).append(";").toString();
	}
}
