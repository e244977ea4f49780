/*
 * Response envelope that pairs a GuideGoodsHotRespHead with a GuideGoodsHotRespBody, whose list
 * holds GuideGoods entries. Both references start out null when the no-argument constructor is
 * used.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsHotResp {
	 private GuideGoodsHotRespHead head ;

	 private GuideGoodsHotRespBody body ;

	public GuideGoodsHotResp() {
		super() ;
	}

	public GuideGoodsHotResp(GuideGoodsHotRespHead head,
			GuideGoodsHotRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideGoodsHotRespHead getHead() {
		return head;
	}

	public void setHead(GuideGoodsHotRespHead head) {
		this.head = head;
	}

	public GuideGoodsHotRespBody getBody() {
		return body;
	}

	public void setBody(GuideGoodsHotRespBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Builds head:<head>;body:<body>; from each part's toString, printing null for a missing
		// part.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
