/*
 * Stand-in for the OpenIM content provider: only its base content URI, under which the
 * provider's tables (MessageProvider, PositionProvider, WwTribeProvider) name their own URIs.
 * No provider is registered for it.
 */
package com.alibaba.mobileim.gingko.model.provider;

import android.net.Uri;

public class WXProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://com.alibaba.mobileim.gingko.model.provider.WXProvider");
}
