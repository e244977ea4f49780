/*
 * Holds a push-binding response as a head plus a body that carries only RespBody's status. The
 * no-argument constructor leaves both parts null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 绑定推送响应
 */
public class BindPushResp {

	private BindPushRespHead head;
	private BindPushRespBody body;

	public BindPushResp() {
		super();
	}

	public BindPushResp(BindPushRespHead head, BindPushRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public BindPushRespHead getHead() {
		return head;
	}

	public void setHead(BindPushRespHead head) {
		this.head = head;
	}

	public BindPushRespBody getBody() {
		return body;
	}

	public void setBody(BindPushRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// Renders as head:<head>;body:<body>;.
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
