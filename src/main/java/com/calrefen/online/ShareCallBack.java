/*
 * Turns the share-content reply into a message for the owner activity. The loading indicator is
 * dismissed first in every case. An OK status yields code 286331172 with the share text and the
 * returned share data; a null reply or a failed status yields 286331170 with a null payload.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.ShareResp;
import com.ixtelin.client.model.message.ShareRespBody;
import com.ixtelin.service.ServiceCallBack;

class ShareCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final String shareText;
    private final int shareType;
    private final int requestCode;
    /**
     * shareType and requestCode come back as the message's two int arguments, so the receiver can
     * tell which share request finished.
     */
    ShareCallBack(BaseInteractActivity owner, String shareText, int shareType, int requestCode) {
        this.owner = owner;
        this.shareText = shareText;
        this.shareType = shareType;
        this.requestCode = requestCode;
    }

    @Override
    public void callBack(Object response) {
        handleResult((ShareResp) response);
    }

    public void handleResult(ShareResp resp) {
        this.owner.dismissLoading();
        if (resp != null) {
            ShareRespBody body = resp.getBody();
            if (this.owner.isStatusOk(body)) {
                Object[] args = new Object[2];
                args[0] = this.shareText;
                args[1] = body.getShare();
                this.owner.dispatchMessage(286331172, this.shareType, this.requestCode, args);
                return;
            }
        }
        this.owner.dispatchMessage(286331170, this.shareType, this.requestCode, null);
    }
}
