/*
 * Handles the service's reply after a share completes. It logs the reply and shows a success toast
 * only when the reply is non-null and its status is OK. Any other reply is ignored without a
 * message to the user.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.ShareSuccessResp;
import com.ixtelin.client.model.message.ShareSuccessRespBody;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;

class ShareSuccessCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    ShareSuccessCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        handleResult((ShareSuccessResp) response);
    }

    public void handleResult(ShareSuccessResp resp) {
        Logger2.debug("share  shareSuccess paramT = " + resp);
        if (resp != null) {
            ShareSuccessRespBody body = resp.getBody();
            if (owner.isStatusOk(body)) {
                ToastUtil.show(owner, owner.getString(R.string.toast_share_success));
            }
        }
    }

}
