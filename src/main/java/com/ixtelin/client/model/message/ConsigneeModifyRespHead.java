/*
 * Inherits all state from RespHead; its only constructor calls the superclass one.
 */
package com.ixtelin.client.model.message;

public class ConsigneeModifyRespHead extends RespHead {

	public ConsigneeModifyRespHead() {
		super();
	}

}
