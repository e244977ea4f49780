/*
 * Stand-in for the Alibaba SDK's environment choice. The app picks values()[1]; the stand-in
 * has no servers, so the choice changes nothing.
 */
package com.alibaba.sdk.android;

public enum Environment {
	ONLINE,
	SANDBOX
}
