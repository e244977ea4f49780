/*
 * Request wrapper for deleting goods. It joins a GoodsDelReqHead, whose action type is fixed
 * there, with a GoodsDelReqBody, and holds both by reference.
 */
package com.ixtelin.client.model.message;

/**
* 
* 类描述：删除商品
 */
public class GoodsDelReq
{
	private GoodsDelReqHead head;

	private GoodsDelReqBody body;

	public GoodsDelReq()
	{
	}

	public GoodsDelReq(GoodsDelReqHead head, GoodsDelReqBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsDelReqHead getHead()
	{
		return head;
	}

	public void setHead(GoodsDelReqHead head)
	{
		this.head = head;
	}

	public GoodsDelReqBody getBody()
	{
		return body;
	}

	public void setBody(GoodsDelReqBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Builds "head:<head>;body:<body>;", so a part left unset shows as "null" in its slot.
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
