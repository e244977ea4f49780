/*
 * Search response envelope holding a head and a body, both null until set through the constructor
 * or the setters.
 */
package com.ixtelin.client.model.message;

public class SearchResp {
	private SearchRespHead head;
	private SearchRespBody body;
	
	public SearchResp() {
		super();
	}
	
	public SearchResp(SearchRespHead head, SearchRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public SearchRespHead getHead() {
		return head;
	}

	public void setHead(SearchRespHead head) {
		this.head = head;
	}

	public SearchRespBody getBody() {
		return body;
	}

	public void setBody(SearchRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Output takes the form "head:...;body:...;", and an unset part prints as "null".
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
