/*
 * Holds a puzzle-material request as a head and a body, both stored by reference and left null by
 * the no-argument constructor until the setters run.
 */
package com.ixtelin.client.model.message;

public class PuzzleMaterialReq {
	private PuzzleMaterialReqHead head;
	private PuzzleMaterialReqBody body;
	
	public PuzzleMaterialReq() { }
	public PuzzleMaterialReq(PuzzleMaterialReqHead head, PuzzleMaterialReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public PuzzleMaterialReqHead getHead() {
		return head;
	}

	public void setHead(PuzzleMaterialReqHead head) {
		this.head = head;
	}

	public PuzzleMaterialReqBody getBody() {
		return body;
	}

	public void setBody(PuzzleMaterialReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// Prints "head:<head>;body:<body>;"; because the body declares no fields, its part shows
		// only Object's default text, or null when unset.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
