/*
 * Request envelope that pairs a GuideGoodsHotReqHead with a GuideGoodsHotReqBody, which has no
 * fields. The setters may replace either part at any time.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsHotReq {

	 private GuideGoodsHotReqHead head ;

	 private GuideGoodsHotReqBody body ;
	public GuideGoodsHotReq() {
		super() ;
	}

	public GuideGoodsHotReq(GuideGoodsHotReqHead head,
			GuideGoodsHotReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}
	public GuideGoodsHotReqHead getHead() {
		return head;
	}
	public void setHead(GuideGoodsHotReqHead head) {
		this.head = head;
	}
	public GuideGoodsHotReqBody getBody() {
		return body;
	}
	public void setBody(GuideGoodsHotReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// A null head or body appears as the text null in the result.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
