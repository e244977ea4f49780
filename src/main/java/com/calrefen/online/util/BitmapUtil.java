package com.calrefen.online.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loading, saving and the photo filters of the adjust screen. Every filter returns a new
 * ARGB_8888 bitmap of the same size and keeps the source's alpha.
 */
public class BitmapUtil {

	public static Bitmap decodeResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * null when the asset is missing or cannot be decoded.
	 */
	public static Bitmap decodeAsset(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Logger2.error(Logger2.TAG, "decodeAsset " + fileName + ": " + e.getMessage());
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
	 * null when the file is missing or cannot be decoded.
	 */
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Draws the view as it is laid out now. null while it has no size.
	 */
	public static Bitmap fromView(View view) {
		int width = view.getWidth();
		int height = view.getHeight();
		if (width <= 0 || height <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Writes the bitmap as PNG into the app's files folder under the given name and returns the
	 * file's absolute path, or null when writing fails.
	 */
	public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
		File file = new File(context.getFilesDir(), fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			Logger2.error(Logger2.TAG, "saveBitmap " + fileName + ": " + e.getMessage());
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * The bitmap as JPEG bytes at quality 100.
	 */
	public static byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	// ==================== filters ====================

	/**
	 * Old photo: a sepia tone.
	 */
	public static Bitmap applyVintage(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = getPixels(src);
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			int r = (color >> 16) & 0xff;
			int g = (color >> 8) & 0xff;
			int b = color & 0xff;
			int newR = (int) (0.393 * r + 0.769 * g + 0.189 * b);
			int newG = (int) (0.349 * r + 0.686 * g + 0.168 * b);
			int newB = (int) (0.272 * r + 0.534 * g + 0.131 * b);
			pixels[i] = argb(color >>> 24, newR, newG, newB);
		}
		return createBitmap(pixels, width, height);
	}

	/**
	 * Blur: the mean of the 5x5 neighbourhood.
	 */
	public static Bitmap applyBlur(Bitmap src) {
		int[] kernel = new int[25];
		for (int i = 0; i < kernel.length; i++) {
			kernel[i] = 1;
		}
		return convolve(src, kernel, 5, 25, 0);
	}

	/**
	 * Soften: a 3x3 Gaussian.
	 */
	public static Bitmap applySoft(Bitmap src) {
		int[] kernel = { 1, 2, 1, 2, 4, 2, 1, 2, 1 };
		return convolve(src, kernel, 3, 16, 0);
	}

	/**
	 * Emboss: the difference between the lower-right and the upper-left neighbour, on mid grey.
	 */
	public static Bitmap applyEmboss(Bitmap src) {
		int[] kernel = { -1, 0, 0, 0, 0, 0, 0, 0, 1 };
		return convolve(src, kernel, 3, 1, 128);
	}

	/**
	 * Sharpen: the Laplacian added to the pixel.
	 */
	public static Bitmap applySharpen(Bitmap src) {
		int[] kernel = { -1, -1, -1, -1, 9, -1, -1, -1, -1 };
		return convolve(src, kernel, 3, 1, 0);
	}

	/**
	 * Negative film: every colour channel inverted.
	 */
	public static Bitmap applyTile(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = getPixels(src);
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			pixels[i] = (color & 0xff000000) | (~color & 0x00ffffff);
		}
		return createBitmap(pixels, width, height);
	}

	/**
	 * Light: brightens a disc around (centerX, centerY) whose radius is half the shorter side,
	 * most at the centre and fading to nothing at the edge.
	 */
	public static Bitmap applyLight(Bitmap src, int centerX, int centerY) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = getPixels(src);
		int radius = Math.min(width, height) / 2;
		int strength = 150;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int dx = x - centerX;
				int dy = y - centerY;
				double distance = Math.sqrt(dx * dx + dy * dy);
				if (distance < radius) {
					int i = y * width + x;
					int color = pixels[i];
					int add = (int) (strength * (1.0 - distance / radius));
					pixels[i] = argb(color >>> 24, ((color >> 16) & 0xff) + add,
							((color >> 8) & 0xff) + add, (color & 0xff) + add);
				}
			}
		}
		return createBitmap(pixels, width, height);
	}

	/**
	 * Pencil sketch: the grey image colour-dodged with its blurred negative.
	 */
	public static Bitmap applySketch(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = getPixels(src);
		int[] gray = new int[pixels.length];
		int[] inverted = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			gray[i] = (int) (0.299 * ((color >> 16) & 0xff) + 0.587 * ((color >> 8) & 0xff) + 0.114 * (color & 0xff));
			inverted[i] = 255 - gray[i];
		}
		int[] blurred = new int[pixels.length];
		int r = 2;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int sum = 0;
				int n = 0;
				for (int ky = -r; ky <= r; ky++) {
					int py = clamp(y + ky, 0, height - 1);
					for (int kx = -r; kx <= r; kx++) {
						int px = clamp(x + kx, 0, width - 1);
						sum += inverted[py * width + px];
						n++;
					}
				}
				blurred[y * width + x] = sum / n;
			}
		}
		for (int i = 0; i < pixels.length; i++) {
			int b = blurred[i];
			int value = b >= 255 ? 255 : Math.min(255, gray[i] * 255 / (255 - b));
			pixels[i] = argb(pixels[i] >>> 24, value, value, value);
		}
		return createBitmap(pixels, width, height);
	}

	/**
	 * Applies a square kernel of the given size (odd) to each colour channel: the weighted sum
	 * divided by divisor plus offset. Pixels outside the edge repeat the edge.
	 */
	private static Bitmap convolve(Bitmap src, int[] kernel, int size, int divisor, int offset) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = getPixels(src);
		int[] result = new int[pixels.length];
		int half = size / 2;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int sumR = 0;
				int sumG = 0;
				int sumB = 0;
				for (int ky = 0; ky < size; ky++) {
					int py = clamp(y + ky - half, 0, height - 1);
					for (int kx = 0; kx < size; kx++) {
						int px = clamp(x + kx - half, 0, width - 1);
						int color = pixels[py * width + px];
						int k = kernel[ky * size + kx];
						sumR += k * ((color >> 16) & 0xff);
						sumG += k * ((color >> 8) & 0xff);
						sumB += k * (color & 0xff);
					}
				}
				int i = y * width + x;
				result[i] = argb(pixels[i] >>> 24, sumR / divisor + offset, sumG / divisor + offset,
						sumB / divisor + offset);
			}
		}
		return createBitmap(result, width, height);
	}

	private static int[] getPixels(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	private static Bitmap createBitmap(int[] pixels, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private static int argb(int a, int r, int g, int b) {
		return (a << 24) | (clamp(r, 0, 255) << 16) | (clamp(g, 0, 255) << 8) | clamp(b, 0, 255);
	}

	private static int clamp(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}
}
