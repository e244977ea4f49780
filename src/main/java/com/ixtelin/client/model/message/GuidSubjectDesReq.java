/*
 * Request wrapper for a guide subject description. It joins a GuidSubjectDesReqHead with a
 * GuidSubjectDesReqBody that holds the subject id.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目描述的请求
 */
public class GuidSubjectDesReq
{
	private GuidSubjectDesReqHead head;
	private GuidSubjectDesReqBody body;

	public GuidSubjectDesReq()
	{
	}

	public GuidSubjectDesReq(GuidSubjectDesReqHead head,GuidSubjectDesReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GuidSubjectDesReqHead getHead()
	{
		return head;
	}

	public void setHead(GuidSubjectDesReqHead head)
	{
		this.head = head;
	}

	public GuidSubjectDesReqBody getBody()
	{
		return body;
	}

	public void setBody(GuidSubjectDesReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Builds "head:<head>;body:<body>;". The body has no toString of its own, so its slot
		// shows Object's default class-name-and-hash form.
		return new StringBuffer().append("head:").append(head).append(";").append("body:").append(body).append(";").toString();
	}
}
