/*
 * Drives SMS code verification for a mobile number. onCreate registers an SmsEventHandler with the
 * SMS SDK, the send and submit calls go to the SDK, and the results come back as messages into
 * handleMessage. SDK events with code 554766610 are decoded in handleSmsEvent into a success hook
 * or an error toast, while the backend verify-mobile reply with code 554766611 goes to
 * onVerifyMobileResult. A CountDownHelper forwards its ticks to the countdown hooks, and onDestroy
 * cancels it and unregisters the SDK handlers.
 */
package com.calrefen.online;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;

import cn.smssdk.SMSSDK;

import com.ixtelin.client.model.util.MsgUtil;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.ToastUtil;

/**
 * Base for screens that check a mobile number by SMS code. Subclasses fill in onVerifySuccess,
 * onVerifyMobileResult, onCountdownTick and onCountdownFinish.
 */
public class SmsVerifyActivity extends BaseActivity {

    protected static final int MODE_SEND_CODE = 0x00;
    protected static final int MODE_VERIFY_CODE = 0x01;

    protected int retryCount = 0;
    /**
     * The code the user entered, sent by submitVerificationCode; it must be set before that call.
     */
    protected String verifyCode;
    /**
     * The number used by requestVerifyCode, sendVerificationCode and submitVerificationCode; it
     * must be set before calling any of them.
     */
    protected String mobile;
    /**
     * Kept so that onDestroy can cancel it; it may be null.
     */
    protected CountDownHelper countDownTimer;
    protected String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so SDK events reach this screen
        // for its whole life.
        initSmsSdk();
    }

    //初始化smssdk
    protected void initSmsSdk() {
        // 初始化短信SDK
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(new SmsEventHandler(this));
    }

    protected void requestVerifyCode() {
        showLoadingMessage(null);
        // The reply arrives through VerifyMobileCallBack as code 554766611 and is passed to
        // onVerifyMobileResult. On that path this class does not dismiss the loading indicator
        // shown above.
        ServiceFactory.getVerifyMobileService().asyncObtainVerifyMobile(mobile, new VerifyMobileCallBack(this));
    }

    protected void onVerifyMobileResult(Message msg) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 554766610: {
                handleSmsEvent(msg);
                break;
            }
            case 554766611: {
                onVerifyMobileResult(msg);
                break;
            }
        }
        // Every message, handled above or not, still goes to the base class, and its result is
        // returned.
        return super.handleMessage(msg);
    }

    private void handleSmsEvent(Message msg) {
        // The indicator is hidden first so that no SDK outcome leaves it up.
        dismissLoading();
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        Log.e("event", "event=" + event);
        Log.e("event", "result=" + result);
        Log.e("event", "data=" + data);
        if (result == -1) {
            // 回调完成
            if (event == 3) {
                // 提交验证码成功
                onVerifySuccess();
            } else if (event == 2) {
                // 获取验证码成功
                ToastUtil.show(this, getString(R.string.toast_code_sended));
            }
        } else {
            // 根据服务器返回的信息提示错误
            ((Throwable) data).printStackTrace();
            // For any other result, data is treated as a Throwable, and its message is parsed by
            // MsgUtil.str2Obj into SmsErrorBody.
            String message = (((Throwable) data).getMessage());
            Log.e("event", "data 11 =" + ((Throwable) data).getMessage());
            SmsErrorBody smsErrorBody = MsgUtil.str2Obj(message, SmsErrorBody.class);
            // A parsed body and a failed parse differ only in which toast is shown; the parsed
            // fields are not shown to the user.
            if (smsErrorBody != null) {
                String code = smsErrorBody.errorCode;
                String errorDesc = smsErrorBody.errorMessage;
                int resId = cn.smssdk.framework.utils.R.getStringRes(this, "smssdk_network_error");
                ToastUtil.show(this, "验证码获取失败，请稍后再试");
            } else {
                ToastUtil.show(this, "验证码验证失败，请稍后再试");
            }
        }
    }

    protected void onVerifySuccess() {

    }

    /**
     * The parse target for the SDK error message in handleSmsEvent.
     */
    class SmsErrorBody {
        String errorCode;
        String errorMessage;
        int errorStatus;
    }

    //获取验证码
    protected void sendVerificationCode() {
        Log.i("sms", "getCode mMobile = " + mobile);
        SMSSDK.getVerificationCode("86", mobile);
    }

    //提交验证码
    protected void submitVerificationCode() {
        SMSSDK.submitVerificationCode("86", mobile, verifyCode);
    }

    //注销smssdk
    protected void unregisterSmsHandler() {
        // Removes every handler registered with the SDK, not only this screen's.
        SMSSDK.unregisterAllEventHandler();
    }

    //倒计时结束时回调
    public void onCountdownFinish() {
    }

    public void onCountdownTick(long millisUntilFinished) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick or finish call reaches this activity after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterSmsHandler();
    }

    /**
     * A CountDownTimer that records whether a countdown is running and forwards each tick, and the
     * finish, to the activity's hooks.
     */
    class CountDownHelper extends CountDownTimer {

        /**
         * False until the first tick, true while ticking, and false again after onFinish. Calling
         * cancel does not reset it.
         */
        public boolean ticking = false;

        public CountDownHelper(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Cleared before the hook runs, so onCountdownFinish already sees ticking as false.
            ticking = false;
            onCountdownFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ticking = true;
            onCountdownTick(millisUntilFinished);
        }
    }
}
