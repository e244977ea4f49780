/*
 * Request body carrying a single int, tidingId.
 */
package com.ixtelin.client.model.message;

/**
 * 删除动态请求body
 * 
 */
public class TidingDelReqBody {

	private int tidingId;
	

	/**
	 * The explicit super() only reaches Object, so tidingId stays 0.
	 */
	public TidingDelReqBody() {
		super();
	}

	public TidingDelReqBody(int tidingId) {
		this.tidingId = tidingId;
	}

	public int getTidingId() {
		return tidingId;
	}

	public void setTidingId(int tidingId) {
		this.tidingId = tidingId;
	}

	/**
	 * For id 42 this gives "tidingId:42;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("tidingId:").append(tidingId).append(";");
		return buffer.toString();
	}

}
