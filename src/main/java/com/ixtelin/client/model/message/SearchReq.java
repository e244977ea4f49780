/*
 * Search request envelope, pairing a head whose action is fixed to SEARCH with a body that holds
 * the keywords and paging. Both parts stay null until set.
 */
package com.ixtelin.client.model.message;

public class SearchReq {
	private SearchReqHead head;
	private SearchReqBody body;
	
	public SearchReq() {
		super();
	}
	
	public SearchReq(SearchReqHead head, SearchReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public SearchReqHead getHead() {
		return head;
	}

	public void setHead(SearchReqHead head) {
		this.head = head;
	}

	public SearchReqBody getBody() {
		return body;
	}

	public void setBody(SearchReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Each part prints through its own toString, and "null" stands in for a missing part.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
