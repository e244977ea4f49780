/*
 * Cart-add response body, carrying only the inherited status.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartAddRespBody extends RespBody {

}
