/*
 * Empty body: a hot-search request carries no fields beyond its head.
 */
package com.ixtelin.client.model.message;

public class HotSearchReqBody {
}
