package com.ixtelin.client.model.message;

/**
 * Has no fields. A STYLE_FIRST request carries its values only in the head.
 */
public class StyleFirstReqBody {

}
