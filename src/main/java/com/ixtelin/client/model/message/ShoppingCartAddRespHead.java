/*
 * Cart-add response head, with nothing beyond RespHead.
 */
package com.ixtelin.client.model.message;

public class ShoppingCartAddRespHead extends RespHead {}
