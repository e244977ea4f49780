/*
 * Application entry point that keeps a static reference to itself. At process start, before any
 * activity runs, it initializes SystemInfo, the Alibaba SDK and ImageOptionsFactory. It also holds
 * a process-wide enabled flag, true by default.
 */
package com.calrefen.online;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.Environment;
import com.baidu.frontia.FrontiaApplication;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.image.options.ImageOptionsFactory;

public class YoumeApplication extends FrontiaApplication {



    public static final boolean DEBUG_MODE = false;
    public int envIndex;
    private static YoumeApplication instance;

    private boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        SystemInfo.init(this);
        initAlibaba();
        ImageOptionsFactory.init(getApplicationContext());

    }public static YoumeApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    private void initAlibaba() {
        // Parses to 1, which is used as an index into Environment.values(), so the result depends
        // on that enum's declaration order.
        envIndex = Integer.parseInt("1");
        AlibabaSDK.setProperty("login", "useH5Login", "false");
        AlibabaSDK.setEnvironment(Environment.values()[envIndex]);

        // Initialization finishes asynchronously, and SdkInitCallback receives the outcome.
        AlibabaSDK.asyncInit(this, new SdkInitCallback(this));

    }


}
