/*
 * Asks a remote version service whether a newer release exists and reports the answer to a
 * listener. checkForUpdate reads a channel name from the manifest meta-data and sends an
 * asynchronous request. UpdateCallback passes the reply to handleVersionResponse, which compares
 * the offered "versionName.versionCode" with the installed one. It then calls onUpdateAvailable or
 * onNoUpdate. showUpdateDialog is called separately: confirming the dialog starts UpdateService
 * through DownloadConfirmListener, which reads context from this object.
 */
package com.calrefen.online.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.util.Log;

import java.math.BigInteger;

import com.ixtelin.client.model.message.RespBody;
import com.ixtelin.client.model.message.UpdateVersionResp;
import com.ixtelin.client.model.message.UpdateVersionRespBody;
import com.ixtelin.client.model.pojo.VersionInfo;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.R;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.Logger2;

public class UpdateChecker {

    public interface UpdateListener{
        void onUpdateAvailable(VersionInfo versionInfo);
        void onNoUpdate();
    }

    /**
     * Package-private so DownloadConfirmListener can start UpdateService from it.
     */
    Context context;
    private UpdateListener listener;

    public UpdateChecker(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void checkForUpdate() {
        // Remains the channel only when the package lookup throws NameNotFoundException; otherwise
        // the meta-data value replaces it.
        String channelName = "yome";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo =  packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // 从Manifest的meta中取得渠道
            channelName = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger2.debug("channelName:" + channelName);
        ServiceFactory.getUpdateVersionService().asyncObtainUpdateVersion(channelName, new UpdateCallback(this));
    }

    private boolean isSuccess(RespBody resp){
        if(resp != null){
            RespBody.RespBodyStatus status = resp.getStatus();
            // Success means the body's status code equals the OK status code; a missing body or
            // status counts as failure.
            if(status !=null && status.getCode() == RespBody.RespBodyStatus.OK.getCode()){
                return true;
            }
        }
        return false;
    }

    /* 处理版本更新响应 */
    protected void handleVersionResponse(UpdateVersionResp resp) {
        // A null response, a failed status or a missing VersionInfo ends here without calling
        // either listener method.
        if (resp != null) {
            UpdateVersionRespBody verionResp = resp.getBody();
            if(isSuccess(verionResp)){
                VersionInfo versionInfo = verionResp.getVersionInfo();
                if(versionInfo != null){
                    boolean newerVersion = isNewerVersion(versionInfo.getVersionName(), versionInfo.getVersioncode());
                    if (newerVersion) {
                        if(listener != null){
                            listener.onUpdateAvailable(versionInfo);
                        }
                    }else {
                        if(listener != null){
                            listener.onNoUpdate();
                        }
                    }
                }
            }
        }
    }

    public boolean isNewerVersion(String strt,int code) {
        // Builds the same "name.code" form that getCurrentVersion returns; for example, name "1.2"
        // with code 15 becomes "1.2.15".
        String newCode = strt + "." + code;
        String versionCodeCur = getCurrentVersion();
        Log.i("", "checkUpdateSoftware  newCode = " + newCode + " versionCodeCur = " + versionCodeCur);
        int compareCode = compareVersions(newCode, versionCodeCur);
        Log.i("", "checkUpdateSoftware  compareCode = " + compareCode);
        // Only a strictly greater remote version counts as newer, so equal versions report no
        // update.
        return compareCode > 0;
    }

    /**
     * Compares dotted versions segment by segment, padding the shorter one with "0", so "1.2"
     * equals "1.2.0". For example, "1.10.3" against "1.9.3" is positive because 10 > 9
     * numerically.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            // All-digit segments go through BigInteger, so long numbers cannot overflow. Mixed
            // segments such as "2" and "2b" fall back to String order, where "2" < "2b".
            if (sa.matches("\\d+") && sb.matches("\\d+")) {
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } else {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /* 获得当前版本号 */
    public String getCurrentVersion() {
        PackageManager mPackageManager = context.getPackageManager();
        String currentVersion = null;
        try {
            PackageInfo infoPackage = mPackageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Appends versionCode to versionName so the result is comparable with the server's
            // "name.code" string.
            currentVersion = infoPackage.versionName + "." + infoPackage.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package lookup throws.
        return currentVersion;
    }

    /**
     * url is only a suffix; DownloadConfirmListener prefixes it with SystemInfo.IMAGE_BASE_URL
     * when the user confirms.
     */
    public void showUpdateDialog(String url, String updateInfo){
        // Html.fromHtml turns the HTML release notes into styled text, and concatenating with ""
        // makes a plain String, dropping that styling.
        DialogUtils.showConfirmDialog(context, context.getString(R.string.version_update), "" + Html.fromHtml(updateInfo),
                context.getString(R.string.sure), context.getString(R.string.cancel), new DownloadConfirmListener(this, url));
    }
}
