/*
 * Adds no state to RespHead; the constructor only delegates to the superclass.
 */
package com.ixtelin.client.model.message;

public class ConsigneeRespHead extends RespHead {
	
	public ConsigneeRespHead(){
		super();
	}

}
