/*
 * Stand-in for the OpenIM bitmap cache: one small in-memory cache per id, keyed by URL.
 */
package com.alibaba.mobileim.utility;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

	private static final Map<Integer, BitmapCache> instances = new HashMap<Integer, BitmapCache>();

	private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(16);

	public static synchronized BitmapCache getInstance(int id) {
		BitmapCache cache = instances.get(id);
		if (cache == null) {
			cache = new BitmapCache();
			instances.put(id, cache);
		}
		return cache;
	}

	/** Null on a miss. */
	public Bitmap get(String url) {
		return bitmaps.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		bitmaps.put(url, bitmap);
	}
}
