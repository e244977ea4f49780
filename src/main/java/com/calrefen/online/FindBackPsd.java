/*
 * Runs a two-step password reset by SMS on top of SmsVerifyActivity. In step one the screen checks
 * the mobile number and asks the server whether it is registered. If it is, onVerifyMobileResult
 * sends the code, sets retryCount to 1, switches the layout and starts a 60-second resend
 * countdown. In step two the screen checks the code and the new password and submits the code;
 * onVerifySuccess then calls the reset service, whose reply arrives as a handler message and
 * closes the screen whatever the outcome. retryCount, mobile, verifyCode, countryCode and
 * countDownTimer are inherited state shared by these steps, so validateAndSubmit chooses its
 * branch from the retryCount set there.
 */
package com.calrefen.online;

import android.os.Bundle;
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
import com.ixtelin.client.model.message.RetrievePsdResp;
import com.ixtelin.client.model.message.VerifyMobileResp;
import com.ixtelin.client.model.message.VerifyMobileRespBody;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.util.PhoneFormatter;
import com.calrefen.online.util.ToastUtil;

public class FindBackPsd extends SmsVerifyActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private EditText mobileEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private TextView getCodeText;
	private TextView sendTipText;

	private CheckBox showPsdCheck;
	private TextView nextText;
	private LinearLayout stepOneLayout;
	private LinearLayout stepTwoLayout;
	boolean counting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		setTitleWithBack(getString(R.string.retrieve_psd), R.drawable.icon_back);
		initViews();
	}

	private void initViews() {
		stepOneLayout = (LinearLayout) findViewById(R.id.layout_first_step);
		stepTwoLayout = (LinearLayout) findViewById(R.id.layout_second_step);
		mobileEdit = (EditText) findViewById(R.id.edit_mobile);
		codeEdit = (EditText) findViewById(R.id.edit_code);
		passwordEdit = (EditText) findViewById(R.id.edit_psd);

		getCodeText = (TextView) findViewById(R.id.text_get_code);
		showPsdCheck = (CheckBox) findViewById(R.id.text_psd_show);
		nextText = (TextView) findViewById(R.id.text_next);
		sendTipText = (TextView)findViewById(R.id.text_send_to_mobile_tip);
		
		nextText.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		showPsdCheck.setOnCheckedChangeListener(this);
	}

	private void updateStepView() {
		// retryCount also serves as the step index: 0 shows the number form with the next-step
		// label, and 1 shows the code and password form with the complete label; any other value
		// changes nothing.
		switch (retryCount) {
		case 0:
			setStepOneVisibility(View.VISIBLE);
			setStepTwoVisibility(View.GONE);
			nextText.setText(R.string.next_step);
			
			break;
		case 1:
			setStepOneVisibility(View.GONE);
			setStepTwoVisibility(View.VISIBLE);
			nextText.setText(R.string.complete);
			
			// tip text followed by the mobile number, both parts highlighted in gray
			String sendTip = getString(R.string.text_send_to_mobile_tip) + mobile;
			SpannableStringBuilder sSpanable = new SpannableStringBuilder(sendTip);
			// The first span colors indexes 3 to 5 of the tip, so the tip text needs at least six
			// characters.
			sSpanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 3, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			// The second span covers the trailing mobile number; for example, a 20-character tip
			// ending in an 11-digit number is colored from index 9 to 20.
			sSpanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), sendTip.length() - mobile.length(), sendTip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			sendTipText.setText(sSpanable);
			break;
		}

	}

	private void validateAndSubmit() {
		// The branch follows the current step, so the same button first requests the code and
		// later completes the reset.
		if (retryCount == 0) {
			mobile = mobileEdit.getText().toString();
			if (isEmptyString(mobile)) {
				ToastUtil.show(this, getString(R.string.hint_print_phone));
				return;
			}
			// An empty number is rejected before the format check, and each case shows its own
			// toast; only a number that passes both checks reaches requestVerifyCode.
			if (!PhoneFormatter.isMobileNumber(mobile)) {
				ToastUtil.show(this, getString(R.string.toast_phone_is_illegal));
				return;
			}
			requestVerifyCode();
		} else {
			verifyCode = codeEdit.getText().toString();
			if (isEmptyString(verifyCode)) {
				ToastUtil.show(this, getString(R.string.hint_input_code));
				return;
			}

			// The new password is kept in the inherited countryCode field and later sent with
			// mobile to the reset service.
			countryCode = passwordEdit.getText().toString();
			// Length is checked on the trimmed text, 6 to 20 characters inclusive; for example, "
			// abc  " trims to 3 and is rejected, while "abcdef" passes.
			if (isEmptyString(countryCode) || countryCode.trim().length() < 6
					|| countryCode.trim().length() > 20) {
				ToastUtil.show(this, getString(R.string.toast_psd_is_illegal));
				return;
			}
			// This submits only the entered code; the reset request itself is sent from
			// onVerifySuccess.
			submitVerificationCode();
		}
	}

	private void submitRetrieve() {
		showLoadingMessage(null);
		// The reply comes back as a handler message and is handled in handleSmsEvent.
		ServiceFactory.getRetrievePsdService().asyncObtainRetrievePsd(mobile, countryCode,
				new RetrievePsdServiceCallBack(this));
	}

	private void setStepOneVisibility(int visible) {
		stepOneLayout.setVisibility(visible);
	}

	private void setStepTwoVisibility(int visible) {
		stepTwoLayout.setVisibility(visible);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766625:
			handleSmsEvent(msg);
			break;
		}
		// The base class always receives the message afterwards.
		return super.handleMessage(msg);
	}

	private void handleSmsEvent(Message msg) {
		dismissLoading();
		RetrievePsdResp retrieveResp = (RetrievePsdResp) msg.obj;

		// A null reply or a non-ok body falls through to the failure toast; both outcomes close
		// the screen.
		if (retrieveResp != null) {
			if (isStatusOk(retrieveResp.getBody())) {
				ToastUtil.show(this, getString(R.string.toast_retrieve_psd_success));
				finish();
				return;
			}
		}
		ToastUtil.show(this, getString(R.string.toast_retrieve_psd_fail));
		finish();
	}

	@Override
	protected void onVerifyMobileResult(Message msg) {
		// super runs first, so the base class handles the reply before this class reads it.
		super.onVerifyMobileResult(msg);
		dismissLoading();
		VerifyMobileResp verifyResp = (VerifyMobileResp) msg.obj;
		if (verifyResp != null) {
			VerifyMobileRespBody body = verifyResp.getBody();
			// A null body or a failed status leaves the screen on step one with no toast.
			if (body != null && isStatusOk(body)) {

				MobileResultEnum resultEnum = body.getResultEnum();
				// Compared by code; an unregistered number stays on step one with a toast, and any
				// other result moves to step two.
				if (resultEnum.getCode() == MobileResultEnum.NOT_REGISTER
						.getCode()) {
					ToastUtil.show(this,
							getString(R.string.toast_mobile_not_register));
				} else {
					// The code is sent before the step switch, and the countdown starts in the
					// same pass.
					sendVerificationCode();
					retryCount = 1;
					updateStepView();
					startCountdown();
				}
			}
		}
	}

	@Override
	protected void onVerifySuccess() {
		super.onVerifySuccess();
		submitRetrieve();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.text_next:
			
			validateAndSubmit();
			break;
		case R.id.text_get_code:
			// Resend path: sends another code and restarts the countdown, which keeps this button
			// disabled until it ends.
			sendVerificationCode();
			startCountdown();
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.text_psd_show:
			changeShowPsdView(isChecked);
			break;
		}
	}

	private void changeShowPsdView(boolean isShow) {
		System.out.println("changeShowPsdView isShow ? " + isShow);
		if (isShow) {
			// The visible-password variation shows the typed characters, and the plain password
			// variation masks them.
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the caret back after the last character once the input type has changed.
		passwordEdit.setSelection(passwordEdit.getText().length());
	}

	private void startCountdown() {
		// The timer is created once and reused, running 60000 ms in total with a tick every 1000
		// ms; later starts restart the same instance.
		if (countDownTimer == null) {
			countDownTimer = new CountDownHelper(60000L, 1000L);
		}
		countDownTimer.start();
		// Disabled and grayed while counting, so a new code cannot be requested before the
		// countdown ends.
		getCodeText.setEnabled(false);
		getCodeText.setTextColor(getResources().getColor(R.color.light_gray2));
	}

	private void stopCountdown() {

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
		// Re-enables resend with the main color and the resend label once the countdown finishes.
		getCodeText.setEnabled(true);
		getCodeText.setTextColor(getResources().getColor(R.color.main_color));
		getCodeText.setText(R.string.send_repeat);
	}

	@Override
	public void onCountdownTick(long millisUntilFinished) {
		super.onCountdownTick(millisUntilFinished);
		// Shows whole seconds left, rounded down; for example, 59400 ms shows 59 followed by the
		// suffix and the resend label.
		getCodeText.setText(millisUntilFinished / 1000 + "s" + "后" + getString(R.string.send_repeat));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a running timer so its ticks stop updating this screen's views after it is
		// destroyed.
		if (countDownTimer != null && countDownTimer.ticking) {
			countDownTimer.cancel();
		}
	}
}
