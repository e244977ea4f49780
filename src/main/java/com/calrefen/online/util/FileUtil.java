package com.calrefen.online.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.calrefen.online.cache.disk.CacheManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files for the camera and crop screens.
 */
public class FileUtil {

	/**
	 * A new, not yet existing JPEG file in the image folder, named after the current time.
	 */
	public static File createImageFile() {
		return new File(CacheManager.getImageDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * null when the uri cannot be opened or decoded.
	 */
	public static Bitmap decodeBitmap(Context context, Uri uri) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Logger2.error(Logger2.TAG, "decodeBitmap " + uri + ": " + e.getMessage());
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
