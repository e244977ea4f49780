/*
 * Stand-in for the Alibaba SDK's init result callback.
 */
package com.alibaba.sdk.android.callback;

public interface InitResultCallback {

	void onSuccess();

	void onFailure(int code, String msg);
}
