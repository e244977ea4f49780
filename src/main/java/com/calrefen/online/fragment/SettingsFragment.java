/*
 * Settings screen hosted in a SettingsActivity. It shows update status, cache size and app
 * version, holds two preference checkboxes, and routes taps to other fragments, dialogs or login.
 * createView relies on the activity and the two saved flags that initData sets up, and initData
 * also starts the update check. UpdateChecker reports through onUpdateAvailable or onNoUpdate,
 * which post messages 131 and 132 so handleMessage can set the version tip text. A checkbox change
 * is saved only when the user pressed it and is logged in.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.VersionInfo;
import com.calrefen.online.LoginActivity;
import com.calrefen.online.R;
import com.calrefen.online.SettingsActivity;
import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.constant.FragmentType;
import com.calrefen.online.data.local.DatabaseHelper;
import com.calrefen.online.update.UpdateChecker;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.util.ToastUtil;

/**
 * 设置界面<br/>
 */
public class SettingsFragment extends BaseFragment2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UpdateChecker.UpdateListener {
    /**
     * Set in initData; the host must be a SettingsActivity, or the cast throws ClassCastException.
     * LogoutCallback reads it too.
     */
    SettingsActivity activity2;
    UpdateChecker updateManager;
    /**
     * Created with the fragment and handed to each exit dialog; it reads activity2 only when
     * confirmed.
     */
    private DialogUtils.OnConfirmListener logoutCallback = new LogoutCallback(this);
    private TextView cacheSizeView;
    private TextView versionTipView, aboutUsView, contactUsView, suggestView;
    private CheckBox updatePwdCheck, workCheck; //是否接收消息，是否公开作品
    private RelativeLayout deleteCachePanel;
    private CacheManager cacheManager;
    private PreferenceHelper preference;// 保存参数
    private TextView currentVersionView;// 当前版本
    private TextView exitView;
    /**
     * Both flags are read once in initData, and onCheckedChanged restores the checkboxes to them
     * when login is missing.
     */
    private boolean receiveMsgEnabled = true;
    private boolean publicWorksEnabled = true;
    /**
     * Non-null only after onUpdateAvailable; until then a tap on the version tip does nothing.
     */
    private VersionInfo versionInfo;

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity2 = (SettingsActivity) getActivity();
        initUpdateManager();
        cacheManager = new CacheManager();
        preference = new PreferenceHelper(activity2, "preference_setting");
        // Both flags default to true when nothing has been saved yet.
        receiveMsgEnabled = preference.getBoolean("preference_setting_receive_msg", true);
        publicWorksEnabled = preference.getBoolean("preference_setting_public_works", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("setting fragment  onResume");
        activity2.setTitleRes(R.string.settings_set);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, null);
        aboutUsView = (TextView) view.findViewById(R.id.tv_about_us);
        aboutUsView.setOnClickListener(this);
        contactUsView = (TextView) view.findViewById(R.id.tv_settings_contact_us);
        contactUsView.setOnClickListener(this);
        exitView = (TextView) view.findViewById(R.id.tv_exit);
        exitView.setOnClickListener(this);
        deleteCachePanel = (RelativeLayout) view.findViewById(R.id.rlay_delete_cache_panel);
        deleteCachePanel.setOnClickListener(this);
        suggestView = (TextView) view.findViewById(R.id.tv_settings_suggest);
        suggestView.setOnClickListener(this);
        versionTipView = (TextView) view.findViewById(R.id.tv_version_tip);
        versionTipView.setOnClickListener(this);
        //修改密码,非第三方登录显示修改密码
        TextView setting_modify_psd = (TextView) view.findViewById(R.id.setting_modify_psd);
        View divide_mdf = view.findViewById(R.id.divide_mdf);
        if (activity2.user != null && !activity2.isEmptyString(activity2.user.getThirdId())) {
            setting_modify_psd.setVisibility(View.GONE);
            divide_mdf.setVisibility(View.GONE);
        }
        setting_modify_psd.setOnClickListener(this);
        updatePwdCheck = (CheckBox) view.findViewById(R.id.cb_update_pwd);
        workCheck = (CheckBox) view.findViewById(R.id.check_work);
        // Listeners are attached before setChecked, so the two calls below also reach
        // onCheckedChanged; they are not pressed, so nothing is written.
        updatePwdCheck.setOnCheckedChangeListener(this);
        workCheck.setOnCheckedChangeListener(this);
        updatePwdCheck.setChecked(receiveMsgEnabled);
        workCheck.setChecked(publicWorksEnabled);
        cacheSizeView = (TextView) view.findViewById(R.id.tv_discCache_size);
        String size = cacheManager.getCacheSize();
        // The exact text "0B" from CacheManager counts as an empty cache and hides the size label.
        if (size.equals("0B")) {
            cacheSizeView.setVisibility(View.GONE);
        } else {
            cacheSizeView.setVisibility(View.VISIBLE);
            cacheSizeView.setText(size);
        }
        currentVersionView = (TextView) view.findViewById(R.id.tv_cur_version);
        currentVersionView.setText("当前版本V" + activity2.getAppVersion());
        Logger2.debug("当前版本V" + activity2.getAppVersion());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_modify_psd:
                // When checkLogin returns false it has already opened LoginActivity, so callers
                // only skip their action.
                boolean login = checkLogin();
                if (login) {
                    activity2.showFragment(FragmentType.FRAGMENT_UPDATE_PWD.name());
                }
                break;
            case R.id.rlay_delete_cache_panel:
                clearCache();
                break;
            case R.id.tv_version_tip:
                if (versionInfo != null) {
                    updateManager.showUpdateDialog(versionInfo.getUpdate_url(), versionInfo.getContent());
                }
                break;
            case R.id.tv_about_us:
                activity2.showFragment(FragmentType.FRAGMENT_ABOUT_US.name());
                break;
            case R.id.tv_settings_contact_us:
                DialogUtils.showContactDialog(activity2, this);
                break;
            case R.id.tv_settings_suggest:
                boolean loginSuggest = checkLogin();
                if (loginSuggest) {
                    activity2.showFragment(FragmentType.FRAGMENT_SUGGEST.name());
                }
                break;
            case R.id.tv_exit:
                DialogUtils.showExitDialog(activity2, logoutCallback);
                break;
        }
    }

    /**
     * Returns true for a userId above 0; otherwise it starts LoginActivity and returns false, so a
     * userId of 0 opens login.
     */
    private boolean checkLogin() {
        //未登录
        if (activity2.userId <= 0) {
            activity2.startActivity(new Intent(activity2, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * The loading message is shown and dismissed within this one call.
     */
    private void clearCache() {
        activity2.showLoadingMessage(null);
        cacheManager.clearCache();
        // The new size text is set, but the label is hidden a few steps later whatever its value.
        cacheSizeView.setText(cacheManager.getCacheSize());
        // 清除缓存后，清楚偏好设置
        new PreferenceHelper(activity2, "PREFERENCE_DATA_TEXT_MODEL").clear();
        new PreferenceHelper(activity2, "PREFERENCE_DATA_PUZZLE_MODEL").clear();
        new PreferenceHelper(activity2, "PREFERENCE_DATA_MODEL").clear();

        cacheSizeView.setVisibility(View.GONE);
        // History in DatabaseHelper is cleared too, so this action affects more than the disk
        // cache.
        DatabaseHelper.getInstance(activity2).clearHistory();
        ToastUtil.show(activity2, "清除缓存成功");
        activity2.dismissLoading();
    }

    private void initUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateChecker(activity2, this);
        }
        updateManager.checkForUpdate();
    }

    @Override
    public void onUpdateAvailable(VersionInfo newVersionInfo) {
        this.versionInfo = newVersionInfo;
        // Only a message is posted here; the view changes happen in handleMessage.
        handler.sendEmptyMessage(131);
    }

    @Override
    public void onNoUpdate() {
        handler.sendEmptyMessage(132);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 131:
                versionTipView.setText(R.string.version_update);
                versionTipView.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 132:
                versionTipView.setText(R.string.version_is_lastest);
                versionTipView.setTextColor(getResources().getColor(R.color.light_gray));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes the user pressed count; the setChecked calls in createView fail this check
        // and change nothing.
        if (buttonView.isPressed()) {
            // 判断是否登录
            boolean isLogined = checkLogin();
            if (!isLogined) {
                // Puts both boxes back to the values read in initData, undoing the tap.
                updatePwdCheck.setChecked(receiveMsgEnabled);
                workCheck.setChecked(publicWorksEnabled);
                return;
            }
            switch (buttonView.getId()) {
                case R.id.cb_update_pwd:
                    // Writes under the same keys initData reads, so the choice shows again the
                    // next time the screen opens.
                    preference.putBoolean("preference_setting_receive_msg", isChecked);
                    break;
                case R.id.check_work:
                    preference.putBoolean("preference_setting_public_works", isChecked);
                    break;
                default:
                    break;
            }
        }
    }

}
