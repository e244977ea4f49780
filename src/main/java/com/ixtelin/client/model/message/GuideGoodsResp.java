/*
 * Response envelope that pairs a GuideGoodsRespHead with a GuideGoodsRespBody holding a list of
 * GuideGoods. Either part may be null until it is set.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsResp {
	 private GuideGoodsRespHead head ;	
	 private GuideGoodsRespBody body ;
	
	public GuideGoodsResp() {
		super() ;
	}
	
	public GuideGoodsResp(GuideGoodsRespHead head,
			GuideGoodsRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideGoodsRespHead getHead() {
		return head;
	}

	public void setHead(GuideGoodsRespHead head) {
		this.head = head;
	}

	public GuideGoodsRespBody getBody() {
		return body;
	}

	public void setBody(GuideGoodsRespBody body) {
		this.body = body;
	}
	
	@Override
	public String toString(){
		// The output format is head:<head>;body:<body>;, built from each part's toString.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
