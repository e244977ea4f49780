/*
 * Empty request body with no fields; it only fills the body slot of GuideFirstReq.
 */
package com.ixtelin.client.model.message;

public class GuideFirstReqBody {
}
