/*
 * Request wrapper for modifying goods. It pairs a GoodsModifyReqHead, which fixes the action type,
 * with a GoodsModifyReqBody, and both are set by constructor or setter.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：修改商品 
 * 
 */
public class GoodsModifyReq
{
	private GoodsModifyReqHead head;
	private GoodsModifyReqBody body;

	public GoodsModifyReq()
	{
	}

	public GoodsModifyReq(GoodsModifyReqHead head, GoodsModifyReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsModifyReqHead getHead()
	{
		return head;
	}

	public void setHead(GoodsModifyReqHead head)
	{
		this.head = head;
	}

	public GoodsModifyReqBody getBody()
	{
		return body;
	}

	public void setBody(GoodsModifyReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Prints "head:<head>;body:<body>;" through each part's toString, and an empty instance
		// prints "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
