/*
 * Confirm action for the update dialog that starts UpdateService. The full APK URL is built by
 * prefixing the stored suffix with SystemInfo.IMAGE_BASE_URL.
 */
package com.calrefen.online.update;

import android.content.Intent;

import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.util.DialogUtils;

class DownloadConfirmListener  implements DialogUtils.OnConfirmListener {
    final UpdateChecker checker;
    private final String apkUrlSuffix;

    DownloadConfirmListener(UpdateChecker checker, String apkUrlSuffix){
        this.checker = checker;
        this.apkUrlSuffix = apkUrlSuffix;
    }

    @Override
    public void onConfirm() {
    	Intent intent = new Intent();
    	intent.setClass(checker.context, UpdateService.class);
    	// UpdateService starts a download only when this "url" extra is present.
    	intent.putExtra("url", SystemInfo.IMAGE_BASE_URL + apkUrlSuffix);
    	checker.context.startService(intent);
    }

}
