/*
 * Forwards the asynchronous password-change response to ModifyPsdFragment's handler as message
 * 127, the code ModifyPsdFragment.handleMessage checks for.
 */
package com.calrefen.online.fragment;

import android.os.Message;
import android.util.Log;

import com.ixtelin.client.model.message.ModifyPsdResp;
import com.ixtelin.service.ServiceCallBack;

class ModifyPsdCallBack extends ServiceCallBack {
	
	final ModifyPsdFragment owner;
	
	
	ModifyPsdCallBack(ModifyPsdFragment owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public void callBack(Object response) {
		// Unchecked cast; a null response arrives as a null obj, which handleMessage ignores.
		onModifyResult((ModifyPsdResp)response);

	}
	
	public void onModifyResult(ModifyPsdResp result)
	{
		Log.d("Corvin", "getModifyPsdService -- "+result);
		Message msg = Message.obtain();
		msg.what = 127;//修改密码返回
		msg.obj = result;
		owner.handler.sendMessage(msg);
	}
}
