/*
 * Holds nothing beyond RespHead; the constructor just calls super().
 */
package com.ixtelin.client.model.message;

public class ConsigneeSingleRespHead extends RespHead {
	
	public ConsigneeSingleRespHead(){
		super();
	}
	
	
	
	


}
