package com.calrefen.online.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.SaveWorkActivity;

import java.io.File;
import java.util.List;

/**
 * Uploads a work's pictures to SystemInfo.IMAGE_UPLOAD_URL off the UI thread. Each file goes up
 * under its name from names, so the server stores it under the name the work refers to. Success
 * posts 554766721 (SaveWorkActivity then submits the work), failure 554766722.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, Boolean> {

	private final SaveWorkActivity activity;
	private final List<String> paths;
	private final String names;

	/**
	 * paths and the comma-joined names (trailing comma allowed, e.g. "a.png,b.png,") are in the
	 * same order.
	 */
	public ImageUploadTask(SaveWorkActivity activity, List<String> paths, String names) {
		this.activity = activity;
		this.paths = paths;
		this.names = names;
	}

	@Override
	protected void onPreExecute() {
		// Stays up through the work submission; its result dismisses it.
		activity.showLoadingMessage(null);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String[] fileNames = names.split(",");
		UploadFileItem[] items = new UploadFileItem[paths.size()];
		for (int i = 0; i < paths.size(); i++) {
			File file = new File(paths.get(i));
			String name = i < fileNames.length ? fileNames[i] : file.getName();
			items[i] = new UploadFileItem(name, file, name, null);
		}
		try {
			String reply = HttpUploader.upload(SystemInfo.IMAGE_UPLOAD_URL, null, items);
			Logger2.debug("ImageUploadTask reply = " + reply);
			return Boolean.TRUE;
		} catch (Exception e) {
			Logger2.error("ImageUploadTask", "upload failed: " + e);
			return Boolean.FALSE;
		}
	}

	@Override
	protected void onPostExecute(Boolean uploaded) {
		Message msg = Message.obtain();
		if (uploaded.booleanValue()) {
			msg.what = 554766721;
		} else {
			activity.dismissLoading();
			msg.what = 554766722;
		}
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
