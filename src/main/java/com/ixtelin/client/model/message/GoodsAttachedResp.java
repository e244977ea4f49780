/*
 * Pairs a GoodsAttachedRespHead with a GoodsAttachedRespBody as one goods add-on response. Both
 * parts are plain references, set through the two-argument constructor or, after the empty one,
 * through the setters.
 */
package com.ixtelin.client.model.message;

/**
 * 
* 类描述：商品附加信息响应 
 */
public class GoodsAttachedResp
{
	private GoodsAttachedRespHead head;
	private GoodsAttachedRespBody body;

	public GoodsAttachedResp()
	{
	}

	public GoodsAttachedResp(GoodsAttachedRespHead head, GoodsAttachedRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsAttachedRespHead getHead()
	{
		return head;
	}

	public void setHead(GoodsAttachedRespHead head)
	{
		this.head = head;
	}

	public GoodsAttachedRespBody getBody()
	{
		return body;
	}

	public void setBody(GoodsAttachedRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Prints as "head:<head>;body:<body>;" using each part's own toString, so an empty
		// instance gives "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
