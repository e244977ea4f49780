/*
 * Empty request body; a TAG request carries no payload fields.
 */
package com.ixtelin.client.model.message;

public class TagReqBody {

}
