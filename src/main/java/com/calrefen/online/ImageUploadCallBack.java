package com.calrefen.online;

import com.c.a.e.e;

class ImageUploadCallBack extends com.c.a.e.a.d_2<String> {
    final SaveWorkActivity activity;

    ImageUploadCallBack(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // Only upload progress updates the loading text, for example "正在上传: 512/2048". Reply
        // progress is only logged.
        if (isUploading) {
            com.c.a.g.d_2.c("upload: " + current + "/" + total);
            activity.showLoadingMessage("正在上传: " + current + "/" + total);
        } else {
            com.c.a.g.d_2.c("reply: " + current + "/" + total);
        }
    }

    /**
     * Success and failure both dismiss the loading dialog that progress put up.
     */
    @Override
    public void a(e<String> responseInfo) {
        com.c.a.g.d_2.c("reply:Succeed " + responseInfo.a);
        activity.dismissLoading();
    }

    @Override
    public void a(com.c.a.d.c_2 error, String msg) {
        com.c.a.g.d_2.c(error.a() + ":" + msg);
        activity.dismissLoading();
    }
}
