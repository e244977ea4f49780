/*
 * A background thread that posts the activity's fileItems to SystemInfo.IMAGE_UPLOAD_URL through
 * HttpUploader, keeping the blocking upload off the UI thread.
 */
package com.calrefen.online;

import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.util.HttpUploader;

class ImageUploadThread extends Thread {
    final SaveWorkActivity activity;

    ImageUploadThread(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HttpUploader.upload(SystemInfo.IMAGE_UPLOAD_URL, null, activity.fileItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
