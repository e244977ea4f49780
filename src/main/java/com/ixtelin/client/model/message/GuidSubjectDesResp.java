/*
 * Response wrapper for a guide subject description. Its head is typed as the base RespHead, so any
 * RespHead instance is accepted, and the body is a GuidSubjectDesRespBody.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目描述的响应
 */
public class GuidSubjectDesResp
{
	private RespHead head;
	private GuidSubjectDesRespBody body;

	public GuidSubjectDesResp()
	{
	}

	public GuidSubjectDesResp(RespHead head,GuidSubjectDesRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public RespHead getHead()
	{
		return head;
	}

	public void setHead(RespHead head)
	{
		this.head = head;
	}

	public GuidSubjectDesRespBody getBody()
	{
		return body;
	}

	public void setBody(GuidSubjectDesRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Prints "head:<head>;body:<body>;", and an unset part appears as "null".
		return new StringBuffer().append("head:").append(head).append(";").append("body:").append(body).append(";").toString();
	}
}
