/*
 * Handles UpdateService's download result on the handler's thread and finishes the shared progress
 * notification. On success it points the notification at the APK with the package-archive type and
 * marks it complete and auto-cancelling. It then opens the installer and stops the service. On
 * failure it shows a failure text and stops the service, and any other message only stops it. It
 * reads the service's notification fields directly, so these must be set before a result arrives.
 */
package com.calrefen.online.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.calrefen.online.R;

class DownloadHandler  extends Handler {
    final UpdateService service;

    DownloadHandler(UpdateService service){
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
        case UpdateService.MSG_DOWNLOAD_DONE:
            Uri uri = Uri.fromFile(service.apkFile);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            // The tap target is now an installer intent for the file, replacing the empty intent
            // set when the download began.
            service.contentIntent = PendingIntent.getActivity(service, 0, i, 0);
            
            service.notification.defaults = Notification.DEFAULT_SOUND;//设置为默认的声音
            service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
            service.notification.contentView.setTextViewText(R.id.content_view_text1, "下载完成,点击安装。");
            service.notification.contentView.setProgressBar(R.id.content_view_progress, 100, 100, false);
            service.notification.contentIntent = service.contentIntent;
            // Id 0 is the id used for progress updates, so this replaces that notification rather
            // than adding another.
            service.notificationManager.notify(0, service.notification);
            service.installApk(uri);
            service.stopSelf();
            break;
        case UpdateService.MSG_DOWNLOAD_FAILED:
            service.notification.contentView.setTextViewText(R.id.content_view_text1, "下载失败。");
            service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
            service.notificationManager.notify(0, service.notification);
            service.stopSelf();// 停掉服务自身
            break;
    	default:
            service.stopSelf();// 停掉服务自身
            break;
    	}
    }
}
