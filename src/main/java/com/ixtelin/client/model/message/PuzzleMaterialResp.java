/*
 * Holds a puzzle-material response as a head and a body, kept by reference and possibly null;
 * toString writes "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class PuzzleMaterialResp {
	private PuzzleMaterialRespHead head;
	private PuzzleMaterialRespBody body;
	
	public PuzzleMaterialResp() { }
	public PuzzleMaterialResp(PuzzleMaterialRespHead head, PuzzleMaterialRespBody body) {
		this.head = head;
		this.body = body;
	}
	public PuzzleMaterialRespHead getHead() {
		return head;
	}
	public void setHead(PuzzleMaterialRespHead head) {
		this.head = head;
	}
	public PuzzleMaterialRespBody getBody() {
		return body;
	}
	public void setBody(PuzzleMaterialRespBody body) {
		this.body = body;
	}
	@Override
	public String toString() {
		// With neither part set, the result is "head:null;body:null;", since StringBuffer appends
		// null as text.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
