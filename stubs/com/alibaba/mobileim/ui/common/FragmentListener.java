/*
 * Stand-in for the OpenIM hook through which a fragment hands its result to the host activity.
 */
package com.alibaba.mobileim.ui.common;

import android.content.Intent;

public interface FragmentListener {

	void onFragmentResult(int requestCode, int resultCode, Intent data);
}
