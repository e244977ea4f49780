/*
 * Service callback that casts the asynchronous response to UpdateVersionResp and forwards it to
 * UpdateChecker.handleVersionResponse.
 */
package com.calrefen.online.update;

import com.ixtelin.client.model.message.UpdateVersionResp;
import com.ixtelin.service.ServiceCallBack;

class UpdateCallback extends ServiceCallBack {
    final UpdateChecker checker;

    UpdateCallback(UpdateChecker checker){
        this.checker = checker;
    }

    @Override
    public void callBack(Object response) {
        // A response of another type throws ClassCastException here; null passes the cast and the
        // checker then ignores it.
        UpdateVersionResp versionResp = (UpdateVersionResp) response;
        handleResponse(versionResp);
    }

    public void handleResponse(UpdateVersionResp resp) {
        checker.handleVersionResponse(resp);
    }
}
