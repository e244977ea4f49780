/*
 * Request body wrapping one Up object, which its only constructor takes.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Up;

public class UpReqBody {

	private Up up;

	public UpReqBody(Up up) {
		this.up = up;
	}

	public void setUp(Up up) {
		this.up = up;
	}

	public Up getUp() {
		return this.up;
	}

	/**
	 * A null up prints "UpReqBody--up = null".
	 */
	public String toString() {
		return "UpReqBody--up = " + up;
	}
}
