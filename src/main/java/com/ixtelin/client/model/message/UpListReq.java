/*
 * Request envelope for UP_LIST, combining an UpListReqHead with an UpListReqBody that carries the
 * goodsId.
 */
package com.ixtelin.client.model.message;

public class UpListReq {

	private UpListReqHead head;
	private UpListReqBody body;

	public UpListReq() {

	}

	public UpListReq(UpListReqHead head, UpListReqBody body) {
		this.head = head;
		this.body = body;
	}

	public UpListReqHead getHead() {
		return head;
	}

	public void setHead(UpListReqHead head) {
		this.head = head;
	}

	public UpListReqBody getBody() {
		return body;
	}

	public void setBody(UpListReqBody body) {
		this.body = body;
	}

	/**
	 * With no head and a body for goodsId 7, this gives "head:null;body:UpListReqBody--goodsId =
	 * 7;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}
}
