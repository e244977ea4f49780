/*
 * Runs the change-password form: three password fields, each with a checkbox that toggles masked
 * or plain text, and a submit button. submitPasswordChange checks the input locally in a fixed
 * order and stops at the first failure with a toast. If every check passes, it calls the password
 * service with ModifyPsdCallBack, and the reply comes back through the handler as 127. On an OK
 * status the stored user is cleared, LoginActivity opens and the host finishes, so the user must
 * sign in again. The soft keyboard is hidden on taps on the background and whenever the fragment
 * pauses.
 */
package com.calrefen.online.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ixtelin.client.model.message.ModifyPsdResp;
import com.ixtelin.client.model.message.ModifyPsdRespBody;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.LoginActivity;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

/**
 * 修改密码窗口
 *
 */
public class ModifyPsdFragment extends BaseFragment2 implements View.OnClickListener
																,CompoundButton.OnCheckedChangeListener//按钮监听 
{
	private EditText oldPsdEdit;
	private EditText newPsdEdit;
	private EditText surePsdEdit;

	private CheckBox oldPsdCheck;
	private CheckBox newPsdCheck;
	private CheckBox surePsdCheck;

	@Override
	protected String getLogTag() 
	{
		return null;
	}

	@Override
	protected void initData(Bundle bundle) 
	{
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,Bundle bundle)
	{
		View v = inflater.inflate(R.layout.fragment_modify_psd,null);
		oldPsdEdit = (EditText) v.findViewById(R.id.edit_old_psd);
		newPsdEdit = (EditText) v.findViewById(R.id.edit_new_psd);
		surePsdEdit = (EditText) v.findViewById(R.id.edit_sure_psd);
		
		oldPsdCheck = (CheckBox) v.findViewById(R.id.text_old_psd_show);
		newPsdCheck = (CheckBox) v.findViewById(R.id.text_new_psd_show);
		surePsdCheck = (CheckBox) v.findViewById(R.id.text_sure_psd_show);
		v.findViewById(R.id.btn_modify_psd).setOnClickListener(this);
		// The root layout gets a listener so that a tap outside the fields can dismiss the
		// keyboard.
		v.findViewById(R.id.layout_parent).setOnClickListener(this);
		//初始化按钮监听
		oldPsdCheck.setOnCheckedChangeListener(this);
		newPsdCheck.setOnCheckedChangeListener(this);
		surePsdCheck.setOnCheckedChangeListener(this);
		return v;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.layout_parent://点击空白处输入框上的键盘消失
			System.out.println("click ????????");
			// Uses the decor view's window token so the keyboard closes whichever field has focus.
			InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);			
			break;
		case R.id.btn_modify_psd://修改密码
			submitPasswordChange();
			break;
		}
		
	}
	
	
	
	
	@Override
	public void onPause() {
		super.onPause();
		// Also hidden on pause, so the keyboard does not stay up after leaving this page.
		InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm2.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);			
	}

	/**
	 *  数据验证
	 * 
	 */
	private void submitPasswordChange()
	{
		String oldPsd = oldPsdEdit.getText().toString();
		if(activity.isEmptyString(oldPsd))
		{
			ToastUtil.show(activity, getString(R.string.toast_input_old_psd));
			return;
		}
		String newPsd = newPsdEdit.getText().toString();
		// The new password must be 6 to 20 characters after trimming; for example "  abc12 " trims
		// to 5 characters and is rejected. The untrimmed text is what is compared and sent.
		if(activity.isEmptyString(newPsd) || newPsd.trim().length()<6
				|| newPsd.trim().length()>20)
		{
			ToastUtil.show(activity, getString(R.string.toast_psd_is_illegal));
			return;
		}
		String surePsd = surePsdEdit.getText().toString();
		if(activity.isEmptyString(surePsd))
		{
			ToastUtil.show(activity, getString(R.string.toast_input_sure_psd));
			return;
		}
		if(newPsd.equals(oldPsd))
		{
			ToastUtil.show(activity, getString(R.string.toast_old_equal_new_psd));
			return;
		}
		
		if(!surePsd.equals(newPsd))//两次密码不一致
		{
			ToastUtil.show(activity, getString(R.string.toast_sure_psd));
			return;
		}
		
		// The old password is checked against the locally stored user before any network call, so
		// a wrong old password never reaches the service.
		if(!oldPsd.equals(activity.user.getPassword()))//原密码不正确
		{
			ToastUtil.show(activity, getString(R.string.toast_sure_old));
			return;
		}
		
		if(activity.userId <= 0 )//用户没有登录
		{
			ToastUtil.show(activity, getString(R.string.toast_not_login));
			return;
		}
		
		// The callback holds this fragment, so the service result is delivered through this
		// fragment's handler.
		ServiceFactory.getModifyPsdService().asyncObtainModifyPsd(activity.userId, oldPsd, newPsd, new ModifyPsdCallBack(this));
		
	}

	@Override
	protected void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		switch(msg.what)
		{
		case 127://修改密码返回
			ModifyPsdResp modifyPsdResp = (ModifyPsdResp)msg.obj;
			// A null response, a null body or a non-OK status falls through with no toast.
			if(modifyPsdResp != null)
			{
				ModifyPsdRespBody body = modifyPsdResp.getBody();
				if(body != null && activity.isStatusOk(body))
				{
					ToastUtil.show(activity, getString(R.string.toast_modify_psd_success));
					//这里完成修改
					activity.clearUser();
					Intent intent = new Intent(activity, LoginActivity.class);
					startActivity(intent);
					// The host is finished after LoginActivity starts, so back does not return to
					// this page with the user cleared.
					activity.finish();//关闭当前页面
				}
			}
			break;
		
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		// The checkbox label flips so that it names the action the next tap will take.
		if(isChecked)	buttonView.setText(R.string.hide_psd);
		else buttonView.setText(R.string.show_psd);
		switch (buttonView.getId())
		{
		case R.id.text_old_psd_show:
			setPasswordVisible(oldPsdEdit,isChecked);
			break;
		case R.id.text_new_psd_show:
			setPasswordVisible(newPsdEdit,isChecked);
			break;
		case R.id.text_sure_psd_show:
			setPasswordVisible(surePsdEdit,isChecked);
			break;
		}
	}
	/**
	 * 设置密码是否可见
	 */
	private void setPasswordVisible(EditText editText,boolean visiable)
	{
		if(visiable)
		{
			// The visible-password variation shows plain text, and switching back to the password
			// variation masks it again.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		else 
		{
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the cursor back at the end of the text after the input type changes.
		editText.setSelection(editText.getText().length());
	}
	
}
