/*
 * Response wrapper for a goods delete, made of a GoodsDelRespHead and a GoodsDelRespBody. Both are
 * held by reference and start as null when the empty constructor is used.
 */
package com.ixtelin.client.model.message;

/**
 * 
 * 类描述：删除商品的响应 
 * 
 */
public class GoodsDelResp
{
	private GoodsDelRespHead head;
	private GoodsDelRespBody body;

	public GoodsDelResp()
	{
	}

	public GoodsDelResp(GoodsDelRespHead head, GoodsDelRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsDelRespHead getHead()
	{
		return head;
	}

	public void setHead(GoodsDelRespHead head)
	{
		this.head = head;
	}

	public GoodsDelRespBody getBody()
	{
		return body;
	}

	public void setBody(GoodsDelRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Delegates to each part's toString inside "head:...;body:...;", and a missing part prints
		// as "null".
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
