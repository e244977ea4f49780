/*
 * Stand-in for the OpenIM (mobileim) API object: the captcha request and the conversation
 * manager check the captcha screen makes. No network: getAuthCaptcha makes the challenge
 * itself. It draws the digits 0-9 at random places on an image, saves the image as a temporary
 * PNG file (its file: URL is the image URL) and asks for two different digits as labels. It
 * answers at once, on the caller's thread. The caller sends no answer back, so none is checked.
 */
package com.alibaba.mobileim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.ui.UICheckCode;
import com.alibaba.mobileim.ui.UICheckCodeLabel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class WXAPI {

	private static final int ERROR_IMAGE = 1;

	private static final WXAPI instance = new WXAPI();

	/** There are no conversations here; a non-null manager tells the caller the API is ready. */
	private final Object conversationManager = new Object();
	private final Random random = new Random();

	public static WXAPI getInstance() {
		return instance;
	}

	public Object getConversationManager() {
		return conversationManager;
	}

	public void getAuthCaptcha(String sessionId, IWxCallback callback) {
		Bitmap image = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setTextSize(28);
		for (int digit = 0; digit < 10; digit++) {
			canvas.drawText(String.valueOf(digit), 10 + random.nextInt(260), 35 + random.nextInt(105), paint);
		}
		int first = random.nextInt(10);
		int second = (first + 1 + random.nextInt(9)) % 10;
		UICheckCodeLabel[] labels = new UICheckCodeLabel[] {
				new UICheckCodeLabel(String.valueOf(first)), new UICheckCodeLabel(String.valueOf(second)) };
		try {
			File file = File.createTempFile("captcha", ".png");
			FileOutputStream out = new FileOutputStream(file);
			try {
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			String imageId = file.getName().substring(0, file.getName().length() - 4);
			callback.onSuccess(new UICheckCode(imageId, file.toURI().toString(), labels));
		} catch (IOException e) {
			callback.onError(ERROR_IMAGE, e.getMessage());
		}
	}
}
