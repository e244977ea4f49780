package com.calrefen.online.cache.disk;

import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's image cache: the image loader's caches plus the image folder on external storage,
 * where downloaded templates and camera pictures are kept.
 */
public class CacheManager {

	public static final String IMAGE_DIR = "Youme/images";

	/**
	 * The image folder, created if missing.
	 */
	public static File getImageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Empties the image loader's memory and disk caches and deletes everything in the image
	 * folder. The image loader must have been initialised.
	 */
	public void clearCache() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		deleteContents(getImageDir());
	}

	/**
	 * The size of the disk cache and the image folder together, e.g. "0B", "512B", "1.50KB",
	 * "2.25MB". The image loader must have been initialised.
	 */
	public String getCacheSize() {
		long size = sizeOf(ImageLoader.getInstance().getDiskCache().getDirectory()) + sizeOf(getImageDir());
		return formatSize(size);
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteContents(child);
				}
				child.delete();
			}
		}
	}

	private static String formatSize(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return format.format(size / (1024.0 * 1024)) + "MB";
		}
		return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
