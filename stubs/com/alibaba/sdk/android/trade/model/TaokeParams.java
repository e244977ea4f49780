/*
 * Stand-in for the Alibaba SDK's Taoke (affiliate) parameters: only the pid the app sets.
 */
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {

	public String pid;
}
