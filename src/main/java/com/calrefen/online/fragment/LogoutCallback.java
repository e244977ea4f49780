/*
 * Runs when the exit dialog in SettingsFragment is confirmed: calls clearUser and stopPush on the
 * settings activity, opens LoginActivity, then finishes the settings activity.
 */
package com.calrefen.online.fragment;

import android.content.Intent;

import com.calrefen.online.LoginActivity;
import com.calrefen.online.util.DialogUtils;

class LogoutCallback implements DialogUtils.OnConfirmListener {
    final SettingsFragment fragment;

    LogoutCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.activity2.clearUser();
        fragment.activity2.stopPush();
        Intent intent = new Intent(fragment.activity2, LoginActivity.class);
        fragment.startActivity(intent);
        fragment.activity2.finish();
    }

}
