/*
 * Empty request body for puzzle materials; it declares no fields.
 */
package com.ixtelin.client.model.message;

public class PuzzleMaterialReqBody {

}
