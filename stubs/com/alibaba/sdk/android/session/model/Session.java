/*
 * Stand-in for the Alibaba SDK's login session; the app reads nothing from it.
 */
package com.alibaba.sdk.android.session.model;

public class Session {
}
