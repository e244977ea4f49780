/*
 * Response wrapper for a goods description request, holding a GoodsDesRespHead and a
 * GoodsDesRespBody. Both are plain references that stay null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：获取商品描述的响应 
 * 
 */
public class GoodsDesResp
{
	private GoodsDesRespHead head;
	private GoodsDesRespBody body;

	public GoodsDesResp()
	{
	}

	public GoodsDesResp(GoodsDesRespHead head, GoodsDesRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsDesRespHead getHead()
	{
		return head;
	}

	public void setHead(GoodsDesRespHead head)
	{
		this.head = head;
	}

	public GoodsDesRespBody getBody()
	{
		return body;
	}

	public void setBody(GoodsDesRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Joins the two parts as "head:<head>;body:<body>;", writing "null" for any part that is
		// missing.
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
