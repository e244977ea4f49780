/*
 * Order-add response body with no fields or methods beyond RespBody.
 */
package com.ixtelin.client.model.message;

public class OrderAddRespBody extends RespBody {

}
