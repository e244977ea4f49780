/*
 * Service callback for a subject hit request. callBack casts the reply to SubjectHitResp and hands
 * it to handleResult, which produces no message and no UI change.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.SubjectHitResp;
import com.ixtelin.service.ServiceCallBack;

class SubjectHitCallBack extends ServiceCallBack {
    final BaseInteractActivity owner;

    SubjectHitCallBack(BaseInteractActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(Object response) {
        handleResult((SubjectHitResp) response);
    }

    public void handleResult(SubjectHitResp resp) {
    }

}
