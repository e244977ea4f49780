/*
 * Stand-in for the Alibaba SDK's trade result; the app reads nothing from it and the stand-in
 * never makes one (it answers every trade unpaid).
 */
package com.alibaba.sdk.android.trade.model;

public class TradeResult {
}
