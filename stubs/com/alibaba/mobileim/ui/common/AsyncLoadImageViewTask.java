/*
 * Stand-in for the OpenIM image loader task: loads the bitmap at a URL (file: or http:) in the
 * background, keeps it in the given cache and shows it in the view (the fallback bitmap when
 * loading fails).
 */
package com.alibaba.mobileim.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.alibaba.mobileim.utility.BitmapCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AsyncLoadImageViewTask extends AsyncTask<String, Void, Bitmap> {

	private final BitmapCache cache;
	private final ImageView imageView;
	private final Bitmap failBitmap;

	public AsyncLoadImageViewTask(BitmapCache cache, ImageView imageView, Bitmap failBitmap) {
		this.cache = cache;
		this.imageView = imageView;
		this.failBitmap = failBitmap;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		String url = urls[0];
		try {
			InputStream in = new URL(url).openStream();
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					cache.put(url, bitmap);
				}
				return bitmap;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap != null ? bitmap : failBitmap);
	}
}
