/*
 * Turns the share-content reply for a guide subject into a message for the owner. The loading
 * indicator is always dismissed first. An OK status sends code 286331172 with the share text and
 * the returned share data; a null reply or a failed status sends 286331170 with no payload. In
 * both cases the share type and request code travel as the two int arguments.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.GuideSubjectShareResp;
import com.ixtelin.client.model.message.GuideSubjectShareRespBody;
import com.ixtelin.service.ServiceCallBack;

class GuideSubjectShareCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;
    private final String shareText;
    private final int shareType;
    private final int requestCode;
    GuideSubjectShareCallBack(BaseInteractActivity owner, String shareText, int shareType, int requestCode) {
        this.owner = owner;
        this.shareText = shareText;
        this.shareType = shareType;
        this.requestCode = requestCode;
    }

    @Override
    public void callBack(Object response) {
        handleResult((GuideSubjectShareResp) response);
    }

    public void handleResult(GuideSubjectShareResp resp) {
        this.owner.dismissLoading();
        if (resp != null) {
            GuideSubjectShareRespBody body = resp.getBody();
            if (this.owner.isStatusOk(body)) {
                // args holds the caller's text at index 0 and body.getShare() at index 1.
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
