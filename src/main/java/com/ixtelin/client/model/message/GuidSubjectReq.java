/*
 * Request wrapper for guide subjects. It pairs a GuidSubjectReqHead, whose action type is fixed,
 * with a GuidSubjectReqBody, and both are stored by reference.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目请求
 */
public class GuidSubjectReq
{
	private GuidSubjectReqHead head;
	private GuidSubjectReqBody body;

	public GuidSubjectReq()
	{
	}

	public GuidSubjectReq(GuidSubjectReqHead head, GuidSubjectReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GuidSubjectReqHead getHead()
	{
		return head;
	}

	public void setHead(GuidSubjectReqHead head)
	{
		this.head = head;
	}

	public GuidSubjectReqBody getBody()
	{
		return body;
	}

	public void setBody(GuidSubjectReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Output has the form "head:<head>;body:<body>;", and an empty instance prints
		// "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";").append("body:").append(body).append(";").toString();
	}
}
