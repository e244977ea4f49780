/*
 * Cart-order delete response body, carrying only the inherited status.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartOrderDelRespBody extends RespBody {
}
