package com.calrefen.online.image.options;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options for the image loader. The drawable given is shown while loading, for an empty
 * uri and on failure.
 */
public class ImageOptionsFactory {

	/**
	 * Starts the image loader with the default configuration. Later calls change nothing.
	 */
	public static void init(Context context) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	/**
	 * Cached in memory and on disk.
	 */
	public static DisplayImageOptions createOptions(int defaultRes) {
		return createOptions(defaultRes, true);
	}

	/**
	 * cache false keeps the image out of the memory and disk caches, so a file rewritten under
	 * the same path is read again.
	 */
	public static DisplayImageOptions createOptions(int defaultRes, boolean cache) {
		return createBuilder(defaultRes, cache).build();
	}

	/**
	 * Corners rounded with the given radius in pixels.
	 */
	public static DisplayImageOptions createRoundedOptions(int defaultRes, int radius) {
		return createBuilder(defaultRes, true).displayer(new RoundedBitmapDisplayer(radius)).build();
	}

	/**
	 * Head pictures, cut to a circle.
	 */
	public static DisplayImageOptions createHeadOptions(int defaultRes) {
		return createBuilder(defaultRes, true).displayer(new CircleBitmapDisplayer()).build();
	}

	private static DisplayImageOptions.Builder createBuilder(int defaultRes, boolean cache) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(cache)
				.cacheOnDisk(cache);
	}
}
