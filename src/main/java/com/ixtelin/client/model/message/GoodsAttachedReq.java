/*
 * Packs a GoodsAttachedReqHead and a GoodsAttachedReqBody into one request. Both are set via the
 * constructor or the setters, and toString renders them side by side.
 */
package com.ixtelin.client.model.message;

public class GoodsAttachedReq {

	private GoodsAttachedReqHead head;
	private GoodsAttachedReqBody body;

	public GoodsAttachedReq() {
		super();
	}

	public GoodsAttachedReq(GoodsAttachedReqHead head,
			GoodsAttachedReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GoodsAttachedReqHead getHead() {
		return head;
	}

	public void setHead(GoodsAttachedReqHead head) {
		this.head = head;
	}

	public GoodsAttachedReqBody getBody() {
		return body;
	}

	public void setBody(GoodsAttachedReqBody body) {
		this.body = body;
	}

	/**
	 * Builds "head:<head>;body:<body>;". The body part lists both id lists, and an unset part
	 * prints as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body)
				.append(";");
		return s.toString();
	}

}
