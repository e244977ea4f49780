/*
 * Downloads an APK from the "url" extra into the download directory on a worker thread and shows
 * progress in one notification with id 0. onStartCommand prepares the target file, the
 * notification and a Message, then starts DownloadTask. The task streams the response into the
 * file and refreshes progress about every 10 percent. It then sends MSG_DOWNLOAD_DONE or
 * MSG_DOWNLOAD_FAILED to DownloadHandler, which finishes the notification, opens the installer and
 * stops the service. apkFile, notification, notificationManager and contentIntent are shared with
 * the handler and must be set before the task starts.
 */
package com.calrefen.online.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.calrefen.online.R;
import com.calrefen.online.util.AssetReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK in the background and shows the progress in a notification.
 */
public class UpdateService extends Service {
	
    private Context context = this;
    private String downloadUrl = "";//新安装包路径
    public final static int MSG_DOWNLOAD_DONE = 0;
    public final static int MSG_DOWNLOAD_FAILED = 1;
    /**
     * Obtained from handler in onStartCommand, so its target is DownloadHandler; DownloadTask sets
     * what and sends it.
     */
    private Message message;
    File apkFile;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * service, so results are handled there, not on the worker.
     */
    private Handler handler = new DownloadHandler(this);
    
    NotificationManager notificationManager = null;
    Notification notification = null;
    PendingIntent contentIntent = null;
    
    /**
     * Runs the download on a worker thread and reports the outcome through the shared message.
     */
    public class DownloadTask implements Runnable {
    	
    	@Override
    	public void run() {
    		// Defaults to success; this is replaced by MSG_DOWNLOAD_FAILED when no bytes arrive or
    		// any exception is thrown.
    		message.what = MSG_DOWNLOAD_DONE;
    		try {
				//下载更新包
				if (downloadFile(downloadUrl, apkFile) > 0) {
                    handler.sendMessage(message);
                } else {
                    message.what = MSG_DOWNLOAD_FAILED;
                    handler.sendMessage(message);
                }
			} catch (Exception e) {
				e.printStackTrace();
				message.what = MSG_DOWNLOAD_FAILED;
				handler.sendMessage(message);
			}
    	}
    	/**
    	 * Streams url into file in 4096-byte chunks, overwriting the file, and returns the number
    	 * of bytes written. A 404 status throws, and any other status goes on to read the body.
    	 */
    	public long downloadFile(String url, File file) throws Exception {
    		FileOutputStream output = null;
    		HttpURLConnection conn = null;
    		InputStream input = null;
    		try {
    			URL u = new URL(url);
    			conn = (HttpURLConnection) u.openConnection();
    			conn.setConnectTimeout(10 * 1000);
    			conn.setReadTimeout(20 * 1000);
    			// This is -1 when the server sends no length, and the check below then skips every
    			// progress update.
    			int total = conn.getContentLength();
    			int numm = conn.getResponseCode();
    			if (numm == 404) {
    				throw new Exception("fail!");
    			}
    			input = conn.getInputStream();
    			output = new FileOutputStream(file, false);
    			byte[] buffer = new byte[4096];
    			int ch = 0;
    			long count = 0;
    			/* 百分比 */
    			int percentmCount = 0;
    			while ((ch = input.read(buffer)) > 0) {
    				output.write(buffer, 0, ch);
    				count += ch;
    				if (total <= 0) {
    					continue;
    				}
    				// 100L makes the product long before dividing, so large downloads do not
    				// overflow int.
    				int percent = (int) (100L * count / total);
    				// The first chunk always reports. After that, a report comes only when percent
    				// exceeds the threshold by more than 10, and the threshold then rises by 10.
    				// For example, after the first report the threshold is 10, so the next report
    				// comes at 21 percent and moves it to 20.
    				if (percentmCount != 0) {
    					/* 每增加10%显示进度 */
    					if (percent - 10 <= percentmCount)
    						continue;
    				}
    				percentmCount += 10;
    				
    				notification.contentView.setTextViewText(R.id.content_view_text1, (int) (count * 100 / total) + "%");
    				notification.contentView.setProgressBar(R.id.content_view_progress, 100,  (int) (count * 100 / total), false);
    				notification.contentIntent = contentIntent;
    				notificationManager.notify(0, notification);
    				
    				
    			}
    			return count;
    		} finally {
    			// Runs whether the copy completes or throws.
    			if (conn != null) {
    				conn.disconnect();
    			}
    			if (input != null) {
    				input.close();
    			}
    			if (output != null) {
    				output.close();
    			}
    		}
    	}
    	
    }
    
    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task of its own to
     * launch the installer into.
     */
    final void installApk(Uri uri) {
		Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
	}
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without "url", starts no download.
		if (intent != null) {
            if (intent.hasExtra("url")) {
            	downloadUrl = intent.getStringExtra("url");
                // Obtained before the worker starts so DownloadTask can fill it in and send it.
                message = handler.obtainMessage();
                
                apkFile = createApkFile();
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notification = new Notification();
                // An empty intent gives the progress notification a tap target until
                // DownloadHandler replaces it with the installer intent.
                contentIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
                notification.icon = R.drawable.ic_launcher;
                notification.tickerText = "开始下载";
                notification.contentView = new RemoteViews(getPackageName(), R.layout.notice_updata);
                notification.contentIntent = contentIntent;
                notificationManager.notify(0, notification);
                
    			// The network copy runs off the service's main thread, since Android rejects
    			// network access on the main thread.
    			new Thread(new DownloadTask()).start();
            }
        }
		return super.onStartCommand(intent, flags, startId);
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Returns "<app_name>.apk" in the "download" directory, deleting any copy left by an earlier
	 * run.
	 */
	private File createApkFile() {
		String path = AssetReader.getDirectoryPath(context, "download");
		File file = new File(path + File.separator + getString(R.string.app_name) + ".apk");
		if (file.exists()) {
			file.delete();
		}
		return file;
	}
}
