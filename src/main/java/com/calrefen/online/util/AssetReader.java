package com.calrefen.online.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text assets and hands out the app's working folders.
 */
public class AssetReader {

	/**
	 * The whole asset as UTF-8 text, or null when it cannot be read.
	 */
	public static String readAsset(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			Logger2.error(Logger2.TAG, "readAsset " + fileName + ": " + e.getMessage());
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

	/**
	 * The named folder in the app's external files area, created if missing.
	 */
	public static String getDirectoryPath(Context context, String name) {
		File dir = new File(context.getExternalFilesDir(null), name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	public static boolean deleteFile(File file) {
		return file.exists() && file.delete();
	}
}
