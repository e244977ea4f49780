/*
 * Reports the progress and outcome of an xUtils HTTP upload to SaveWorkActivity. While bytes are
 * being sent, it shows the running count in the activity's loading message; on success or failure
 * it hides the loading indicator.
 */
package com.calrefen.online;

import com.lidroid.xutils.http.ResponseInfo;

class ImageUploadCallBack extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final SaveWorkActivity activity;

    ImageUploadCallBack(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // When isUploading is false, the reply is being received; that is only logged, and the
        // visible message stays as it was.
        if (isUploading) {
            com.lidroid.xutils.util.LogUtils.i("upload: " + current + "/" + total);
            // For example, current 2048 of total 8192 shows "正在上传: 2048/8192".
            activity.showLoadingMessage("正在上传: " + current + "/" + total);
        } else {
            com.lidroid.xutils.util.LogUtils.i("reply: " + current + "/" + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        com.lidroid.xutils.util.LogUtils.i("reply:Succeed " + responseInfo.result);
        activity.dismissLoading();
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        com.lidroid.xutils.util.LogUtils.i(error.getExceptionCode() + ":" + msg);
        // The indicator is dismissed on failure as well, so it does not stay up after a failed
        // request.
        activity.dismissLoading();
    }
}
