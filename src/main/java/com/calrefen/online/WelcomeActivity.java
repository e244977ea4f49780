/*
 * Shows a full-screen splash image without a title bar, then hands over to SplashTimerTask, which
 * a java.util.Timer runs once after four seconds.
 */
package com.calrefen.online;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.util.Timer;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {
	private ImageView splashIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		splashIcon = (ImageView) findViewById(R.id.welcome_icon);

		splashIcon.setBackgroundResource(R.drawable.welcome);

		Timer timer = new Timer();
		timer.schedule(new SplashTimerTask(this), (1000 * 4));
	}

    /**
     * Reads the channel string from the application's meta-data. It falls back to lumo only when
     * the package lookup fails, and returns null if the entry is absent.
     */
    private String getChannel(){
        ApplicationInfo appInfo;
        String channel = "lumo";
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            channel = appInfo.metaData
                    .getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

       return channel;
    }
}
