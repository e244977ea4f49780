/*
 * Inherits everything from RespBody, giving consignee-modify responses a body type of their own.
 */
package com.ixtelin.client.model.message;

public class ConsigneeModifyRespBody extends RespBody {

}
