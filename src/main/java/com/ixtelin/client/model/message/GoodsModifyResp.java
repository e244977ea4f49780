/*
 * Response wrapper for a goods modify request, made of a GoodsModifyRespHead and a
 * GoodsModifyRespBody. Both are stored by reference and are null after the empty constructor.
 */
package com.ixtelin.client.model.message;

/**
* 
* 类描述：修改商品
 */
public class GoodsModifyResp
{
	private GoodsModifyRespHead head;
	private GoodsModifyRespBody body;

	public GoodsModifyResp()
	{
	}

	public GoodsModifyResp(GoodsModifyRespHead head, GoodsModifyRespBody body)
	{
		this.head = head;
		this.body = body;
	}

	public GoodsModifyRespHead getHead()
	{
		return head;
	}

	public void setHead(GoodsModifyRespHead head)
	{
		this.head = head;
	}

	public GoodsModifyRespBody getBody()
	{
		return body;
	}

	public void setBody(GoodsModifyRespBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		// Output has the form "head:<head>;body:<body>;", and an unset part shows as "null".
		return new StringBuffer().append("head:").append(head).append(";").append("body:")
				.append(body).append(";").toString();
	}
}
