/*
 * Response wrapper for the special goods details request. It holds a GoodsSpecialRespHead and a
 * GoodsSpecialRespBody, the body carrying three picture path lists.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：商品特殊化响应信息
 * 
 */
public class GoodsSpecialResp 
{
	private GoodsSpecialRespHead head;
	private GoodsSpecialRespBody body;
	
	public GoodsSpecialResp() {
	}
	
	public GoodsSpecialResp(GoodsSpecialRespHead head,
			GoodsSpecialRespBody body) {
		this.head = head;
		this.body = body;
	}
	
	public GoodsSpecialRespHead getHead() {
		return head;
	}
	
	public void setHead(GoodsSpecialRespHead head) {
		this.head = head;
	}
	
	public GoodsSpecialRespBody getBody() {
		return body;
	}
	
	public void setBody(GoodsSpecialRespBody body) {
		this.body = body;
	}
	
	@Override
	public String toString() {
		// Output has the form "head:<head>;body:<body>;", and the body's text shows all three
		// lists.
		return new StringBuffer()
					.append("head:").append(head).append(";")
					.append("body:").append(body).append(";")
				.toString();
	}
}
