/*
 * Request wrapper for fetching a goods description. It carries a GoodsDesReqHead, which fixes the
 * action type, and a GoodsDesReqBody, both stored by reference.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：获取商品描述 
 * 
 */
public class GoodsDesReq
{
	private GoodsDesReqHead head;
	private GoodsDesReqBody body;

	public GoodsDesReq()
	{
	}

	public GoodsDesReq(GoodsDesReqHead head, GoodsDesReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsDesReqHead getHead()
	{
		return head;
	}

	public void setHead(GoodsDesReqHead head)
	{
		this.head = head;
	}

	public GoodsDesReqBody getBody()
	{
		return body;
	}

	public void setBody(GoodsDesReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Output has the form "head:<head>;body:<body>;", and an unset part appears as "null".
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
