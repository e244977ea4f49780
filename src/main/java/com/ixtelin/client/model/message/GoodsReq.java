/*
 * Request wrapper for fetching a goods list. It joins a GoodsReqHead with a GoodsReqBody, and the
 * body holds the query type, filter, paging and ids.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：获取商品列表请求 
 * 
 */
public class GoodsReq
{
	private GoodsReqHead head;
	private GoodsReqBody body;

	public GoodsReq()
	{
	}

	public GoodsReq(GoodsReqHead head, GoodsReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsReqHead getHead()
	{
		return head;
	}

	public void setHead(GoodsReqHead head)
	{
		this.head = head;
	}

	public GoodsReqBody getBody()
	{
		return body;
	}

	public void setBody(GoodsReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Builds "head:<head>;body:<body>;", so the body's own text, including its page and
		// filter, is nested inside.
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
