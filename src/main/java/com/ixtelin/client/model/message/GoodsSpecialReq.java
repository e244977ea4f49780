/*
 * Request wrapper for fetching special goods details. It pairs a GoodsSpecialReqHead, which fixes
 * the action type, with a GoodsSpecialReqBody that carries one second-level style id.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：商品特殊信息请求
 * 
 */
public class GoodsSpecialReq {
	private GoodsSpecialReqHead head;
	private GoodsSpecialReqBody body;
	
	public GoodsSpecialReq() {
	}
	
	public GoodsSpecialReq(GoodsSpecialReqHead head,
			GoodsSpecialReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public GoodsSpecialReqHead getHead() {
		return head;
	}
	
	public void setHead(GoodsSpecialReqHead head) {
		this.head = head;
	}
	
	public GoodsSpecialReqBody getBody() {
		return body;
	}
	
	public void setBody(GoodsSpecialReqBody body) {
		this.body = body;
	}
	
	@Override
	public String toString() {
		// Gives "head:<head>;body:<body>;". With a body holding id 5, the body slot reads
		// "styleSecondId:5;".
		return new StringBuffer()
					.append("head:").append(head).append(";")
					.append("body:").append(body).append(";")
				.toString();
	}
}
