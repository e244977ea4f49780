/*
 * Request envelope that pairs a GuideGoodsReqHead with a GuideGoodsReqBody, which carries ids and
 * a Page. Head and body can be replaced through the setters.
 */
package com.ixtelin.client.model.message;

public class GuideGoodsReq {
	 private GuideGoodsReqHead head ;	
	 private GuideGoodsReqBody body ;
	
	public GuideGoodsReq() {
		super() ;
	}
	
	public GuideGoodsReq(GuideGoodsReqHead head,
			GuideGoodsReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideGoodsReqHead getHead() {
		return head;
	}

	public void setHead(GuideGoodsReqHead head) {
		this.head = head;
	}

	public GuideGoodsReqBody getBody() {
		return body;
	}

	public void setBody(GuideGoodsReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Null parts are printed as null rather than causing an exception.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
