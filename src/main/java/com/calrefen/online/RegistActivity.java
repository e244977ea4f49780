/*
 * Runs a two-step sign-up driven by the inherited retryCount: at 0 the user enters a mobile
 * number, at 1 a verification code and password. Step 0 checks the number locally, and the
 * verify-mobile reply decides what happens next. For an unregistered number a code is sent, the
 * view switches to step 1 and a 60-second resend countdown starts. Step 1 submits the code, and
 * onVerifySuccess then sends the register request, whose reply arrives in handleMessage. A
 * successful reply with a user saves it, starts push, refreshes the cart, notifies the shared
 * dispatcher and opens the main screen.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.enumeration.MobileResultEnum;
import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.client.model.message.RegisterRespBody;
import com.ixtelin.client.model.message.VerifyMobileResp;
import com.ixtelin.client.model.message.VerifyMobileRespBody;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.PhoneFormatter;
import com.calrefen.online.util.ToastUtil;

/**
 * 注册
 * 
 */
public class RegistActivity extends SmsVerifyActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogUtils.OnConfirmListener {

	private LinearLayout firstStepLayout;
	private LinearLayout secondStepLayout;
    private LinearLayout agreeLayout;
	private EditText mobileEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private TextView getCodeText;
	private TextView nextText;
	private CheckBox showPasswordCheck;
	private TextView sendToMobileTip;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		setTitleWithBack(getString(R.string.go_regist), R.drawable.icon_back);
		initViews();
	}

	private void initViews() {
		firstStepLayout = (LinearLayout) findViewById(R.id.layout_first_step);
		secondStepLayout = (LinearLayout) findViewById(R.id.layout_second_step);
		agreeLayout = (LinearLayout) findViewById(R.id.layout_regist_agree);
		mobileEdit = (EditText) findViewById(R.id.edit_mobile);
		codeEdit = (EditText) findViewById(R.id.edit_code);
		passwordEdit = (EditText) findViewById(R.id.edit_psd);
		getCodeText = (TextView) findViewById(R.id.text_get_code);
		showPasswordCheck = (CheckBox) findViewById(R.id.text_psd_show);
		nextText = (TextView) findViewById(R.id.text_next);
		sendToMobileTip = (TextView) findViewById(R.id.text_send_to_mobile_tip);
		nextText.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		showPasswordCheck.setOnCheckedChangeListener(this);
		findViewById(R.id.text_regist_agreement).setOnClickListener(this);
		// Only retryCount values 0 and 1 change the layout; any other value leaves the views
		// untouched.
		updateStepView();
	}
	
	private void setFirstStepVisibility(int visibility) {
		firstStepLayout.setVisibility(visibility);
		// The agreement row belongs to step 0 and is shown or hidden together with it.
		agreeLayout.setVisibility(visibility);
	}
	
	private void setSecondStepVisibility(int visibility) {
		secondStepLayout.setVisibility(visibility);
	}

	private void updateStepView() {
		switch (retryCount) {
		case 0:
			setFirstStepVisibility(View.VISIBLE);
			setSecondStepVisibility(View.GONE);
			nextText.setText(R.string.next_step);
			break;
		case 1:
			setFirstStepVisibility(View.GONE);
			setSecondStepVisibility(View.VISIBLE);
			nextText.setText(R.string.complete);
            // The tip ends with the number being registered, e.g. a 10-character prefix plus an
            // 11-digit number gives a 21-character tip.
            String tip = getString(R.string.text_send_to_mobile_tip) + mobile; 
			SpannableStringBuilder spannable = new SpannableStringBuilder(tip);
			// Grays characters 3 to 5, then the trailing number from tip.length() -
			// mobile.length() to the end (10 to 21 in the example above); the first range needs a
			// tip of at least 6 characters or setSpan throws.
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 3, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), tip.length() - mobile.length(), tip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			sendToMobileTip.setText(spannable);
			break;
		}
	}
	
	private void onNextClicked() {
		switch (retryCount) {
		case 0:
			// Kept in the inherited field so step 1 can show it and the register request can send
			// it.
			mobile = mobileEdit.getText().toString();
			if (isEmptyString(mobile)) {
				ToastUtil.show(this, getString(R.string.hint_print_phone));
				return;
			}
			
			if (!PhoneFormatter.isMobileNumber(mobile)) {
				ToastUtil.show(this, getString(R.string.toast_phone_is_illegal));
				return;
			}
			
			requestVerifyCode();
			break;
		case 1:
			verifyCode = codeEdit.getText().toString();
			if (isEmptyString(verifyCode)) {
				ToastUtil.show(this, getString(R.string.hint_input_code));
				return;
			}
			
			// countryCode holds the password text and is passed as the second argument of the
			// register request. Its length is checked after trimming, e.g. " abc12 " trims to 5
			// characters and is rejected.
			countryCode = passwordEdit.getText().toString();
			if (isEmptyString(countryCode) || countryCode.trim().length() < 6 || countryCode.trim().length() > 20) {
				ToastUtil.show(this, getString(R.string.toast_psd_is_illegal));
				return;
			}
			
			// The running countdown is stopped and the resend button re-enabled before the code is
			// submitted.
			cancelCountdown();
			submitVerificationCode();
			break;
		}
	}

    private void requestRegister() {
    	 showLoadingMessage(null);
    	 ServiceFactory.getRegisterService().asyncObtainRegister(mobile, countryCode, verifyCode, new RegisterCallBack(this));
    }
    
	private void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_get_code:
			// Sends a code to the number already stored in mobile and restarts the lock on this
			// button.
			sendVerificationCode();
			startCountdown();
			break;
		case R.id.text_next:
			onNextClicked();
			break;
		case R.id.text_regist_agreement:
			Intent intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("webview_type", 2);
			startActivity(intent);
			break;
		}
	}
	
	private void startCountdown() {
		if (countDownTimer == null) {
			// Created once and reused: 60000 ms in total with a tick every 1000 ms.
			countDownTimer = new CountDownHelper(60000, 1000);
		}
		countDownTimer.start();
		getCodeText.setEnabled(false);
		getCodeText.setTextColor(getResources().getColor(R.color.light_gray2));
	}
	
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case 554766614:
			handleSmsEvent(msg);
			break;
		}
		return super.handleMessage(msg);
	}
	
	@Override
	protected void onVerifySuccess() {
		super.onVerifySuccess();	
		requestRegister();
	}

	@Override
	protected void onVerifyMobileResult(Message msg) {
		super.onVerifyMobileResult(msg);
		dismissLoading();
		VerifyMobileResp resp = (VerifyMobileResp) msg.obj;
		if (resp != null) {
			VerifyMobileRespBody body = resp.getBody();
			// Only a NOT_REGISTER result advances to step 1; a null body or failed status does
			// nothing beyond closing the spinner.
			if (body != null && isStatusOk(body)) {
				if (body.getResultEnum().getCode() == MobileResultEnum.NOT_REGISTER.getCode()) {
					sendVerificationCode();
					retryCount = 1;
					updateStepView();
					startCountdown();
				} else {
					ToastUtil.show(this, getString(R.string.toast_mobile_register));
				}
			}
		}
	}
	
	private void handleSmsEvent(Message msg) {
		dismissLoading();
		RegisterResp registerResp = (RegisterResp) msg.obj;
		if (registerResp != null) {
			RegisterRespBody body = registerResp.getBody();
			if (isStatusOk(body)) {// 验证成功
				User user = body.getUser();
				if (user != null) {
					// These steps run only when the body is ok and carries a user; every other
					// path falls through to the error toast below.
					saveUser(user);
					startPush();
					requestCartRefresh();
					notifyRegistered();
					goToMain();
					return;
				}
			}
		}
		
		ToastUtil.show(this, getString(R.string.toast_regist_wrong));
    }

	private void notifyRegistered() {
		Message message = Message.obtain();
		message.what = 554766615;
		// Delivered synchronously to whatever callback the dispatcher holds; nothing is sent when
		// none is set.
		Handler.Callback handler = MessageDispatcher.getInstance().getCallback();
		if (handler != null) {
			handler.handleMessage(message);
		}
	}

	@Override
	public void onConfirm() {
		// Makes the same move to step 1 as an unregistered number in onVerifyMobileResult.
		sendVerificationCode();
		retryCount = 1;
		updateStepView();
		startCountdown();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setText(R.string.hide_psd);
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			buttonView.setText(R.string.show_psd);
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Keeps the cursor at the end of the text after the input type changes.
		passwordEdit.setSelection(passwordEdit.getText().length());
	}
	
	private void cancelCountdown() {
		// Acts only while the timer is ticking, so a finished or never-started countdown leaves
		// the button alone.
		if (countDownTimer != null && countDownTimer.ticking) {
			countDownTimer.cancel();
			getCodeText.setEnabled(true);
			getCodeText.setText(R.string.send_repeat);
			getCodeText.setTextColor(getResources().getColor(R.color.main_color));
		}
	}
	
	@Override
	public void onCountdownFinish() {
		super.onCountdownFinish();
		getCodeText.setEnabled(true);
		getCodeText.setText(R.string.send_repeat);
		getCodeText.setTextColor(getResources().getColor(R.color.main_color));
	}

	@Override
	public void onCountdownTick(long millisUntilFinished) {
		super.onCountdownTick(millisUntilFinished);
		// Integer division truncates, e.g. 42999 ms left shows 42 followed by "s后" and the resend
		// label.
		getCodeText.setText(millisUntilFinished / 1000 + "s后" + getString(R.string.send_repeat));
	}

}
