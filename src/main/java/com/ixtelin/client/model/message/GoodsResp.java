/*
 * Response wrapper for a goods list request, holding a GoodsRespHead and a GoodsRespBody. Both are
 * plain references that start as null with the empty constructor.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：获取商品信息响应 
 */
public class GoodsResp
{
	private GoodsRespHead head;
	private GoodsRespBody body;

	public GoodsResp()
	{
	}

	public GoodsResp(GoodsRespHead head, GoodsRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsRespHead getHead()
	{
		return head;
	}

	public void setHead(GoodsRespHead head)
	{
		this.head = head;
	}

	public GoodsRespBody getBody()
	{
		return body;
	}

	public void setBody(GoodsRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Joins the parts as "head:<head>;body:<body>;", writing "null" for any part that is
		// unset.
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
