/*
 * Lets the user enter or edit a consignee's name, phone, area and address, and saves it through
 * the consignee service. A "consignee" intent extra puts the screen in edit mode and prefills the
 * fields; without it, saving creates a new record. Save runs validateAndFill, which builds
 * consignee2, then posts a ServiceRequest whose type dispatchEvent maps to the modify or add
 * service call. Replies come back through handleMessage, and on success returnResult pushes the
 * resulting consignee to the MessageDispatcher callback and closes the screen.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.client.model.message.ConsigneeAddRespBody;
import com.ixtelin.client.model.message.ConsigneeModifyResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.LocalContactsInfo;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.PhoneFormatter;
import com.calrefen.online.util.ToastUtil;

import java.util.Date;

public class AddAddress extends BaseActivity implements View.OnClickListener{

	private EditText nameInput;
	private EditText phoneInput;
	private EditText addressInput;
	private TextView areaView;
	private TextView saveButton;

	/**
	 * Consignee being edited, taken from the "consignee" intent extra; null means the screen adds
	 * a new address.
	 */
	private Consignee currentConsignee;
	/**
	 * Record sent to the service: validateAndFill builds it, requestModify and requestAdd send it,
	 * and it is returned as the result after a successful modify.
	 */
	private Consignee consignee2;

	/*
	 * 導覽階段函式 *******************************************************************************
	 * 定義要主要創建的資源或其它基本物件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		// set title
		setTitleWithBack(getString(R.string.add_consignee_address), R.drawable.icon_back);
		// Must run before initViews, which prefills the fields from currentConsignee.
		initData();
		initViews();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("consignee")) {
				currentConsignee = (Consignee) intent.getSerializableExtra("consignee");
			}
		}
	}

	/*
	 * 主要創建階段函式 *******************************************************************************
	 * 定義要主要創建的資源或其它基本物件和事件
	 */
	private void initViews() {
		areaView = (TextView) findViewById(R.id.et_address_area);
		nameInput = (EditText) findViewById(R.id.et_name);
		phoneInput = (EditText) findViewById(R.id.et_mobile);
		addressInput = (EditText) findViewById(R.id.et_address_des);
		saveButton = (TextView) findViewById(R.id.tv_save);
		
		areaView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		findViewById(R.id.tv_selete_person).setOnClickListener(this);
		
		if(currentConsignee != null) {
			areaView.setText(currentConsignee.getArea());
			nameInput.setText(currentConsignee.getName());
			phoneInput.setText(currentConsignee.getPhone());
			addressInput.setText(currentConsignee.getAddress());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_selete_person:
			// Request code 274 is matched in onActivityResult, which copies the picked contact's
			// name and phone into the fields.
			startActivityForResult(new Intent(this, LocalContactsActivity.class), 274);
			break;
		case R.id.et_address_area:
			// Started without a result; the chosen area arrives later as a handleMessage case that
			// writes msg.obj into areaView.
			startActivity(new Intent(this, LocalAreaActivity.class));
			break;
		case R.id.tv_save:
			// Edit mode depends only on whether a consignee came in with the intent.
			if(currentConsignee != null) {
				submitModify();
			} else {
				submitAdd();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order: name, phone, phone format, area, address. The first failure shows its
	 * toast and returns false, so no request is posted. With the flag true the method works on
	 * currentConsignee, which must be non-null; only submitModify passes true.
	 */
	private boolean validateAndFill(boolean isAdd) {
		boolean isReceed = false;
		String name = nameInput.getText().toString();
		if (isEmptyString(name)) {
			ToastUtil.show(this, getString(R.string.toast_print_consignee_name));
			return isReceed;
		}

		String mobile = phoneInput.getText().toString();
		if (isEmptyString(mobile)) {
			ToastUtil.show(this, getString(R.string.toast_print_consignee_phone));
			return isReceed;
		}
		if (!PhoneFormatter.isMobileNumber(mobile)) {
			ToastUtil.show(this, getString(R.string.toast_phone_is_illegal));
			return isReceed;
		}

		String area = areaView.getText().toString();
		if (isEmptyString(area)) {
			ToastUtil.show(this, getString(R.string.toast_print_consignee_area));
			return isReceed;
		}

		String address = addressInput.getText().toString();
		if (isEmptyString(address)) {
			ToastUtil.show(this, getString(R.string.toast_print_consignee_address));
			return isReceed;
		}
		if(isAdd){
			// If nothing changed, for example all four fields still equal the loaded consignee,
			// the original is returned and the screen closes without a service call; returning
			// false keeps submitModify from posting a request.
			if(name.equals(currentConsignee.getName())
					&& mobile.equals(currentConsignee.getPhone())
					&& area.equals(currentConsignee.getArea())
					&& address.equals(currentConsignee.getAddress())){
				returnResult(currentConsignee);
				return isReceed;
			}
			// This shares the object rather than copying it, so the setters below also change
			// currentConsignee.
			consignee2 = currentConsignee;
			
			consignee2.setName(name);
			consignee2.setAddress(address);
			consignee2.setArea(area);
			consignee2.setPhone(mobile);
		}else{
			// A new record gets the current time as its creation time and the signed-in userId.
			consignee2 = new Consignee();
			consignee2.setAddress(address);
			consignee2.setArea(area);
			consignee2.setCreatetime(new Date());
			consignee2.setName(name);
			consignee2.setPhone(mobile);
			consignee2.setUserId(userId);
		}
		isReceed = true;
		return isReceed;
	}

	private void submitModify() {
		boolean isAdd = true;
		boolean isOK = validateAndFill(isAdd);
		if (isOK) {
			showLoadingMessage(null);
			// Type 4129 comes back through dispatchEvent, which calls requestModify; the loading
			// message stays until a response handler dismisses it.
			postEvent(new ServiceRequest(4129));
		}
	}
	
	private void submitAdd(){
		boolean isAdd = false;
		boolean isOK = validateAndFill(isAdd);
		if(isOK){
			showLoadingMessage(null);
			// Type 4130 is routed by dispatchEvent to requestAdd.
			postEvent(new ServiceRequest(4130));
		}
	}

	private void requestModify() {
		// The reply is handled by handleModifyResponse, reached through handleMessage.
		ServiceFactory.getConsigneeModifyService().asyncObtainConsigneeModify(consignee2, new ConsigneeModifyCallback(this));
	}

	private void requestAdd() {
		ServiceFactory.getConsigneeAddService().asyncObtainConsigneeAdd(consignee2, new ConsigneeAddCallBack(this));
	}
	
	@Override
	protected void dispatchEvent(ServiceRequest msg) {
		super.dispatchEvent(msg);
		switch (msg.getType()) {
		case 4129:
			requestModify();
			break;
		case 4130:
			requestAdd();
		default:
			break;
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Each case handles one reply code; the base handler still receives every message
		// afterwards.
		switch (msg.what) {
		case 554766690:
			handleModifyResponse(msg);
			break;
		case 554766631:
			handleAddResponse(msg);
			break;
		case 554766627:
			String area = (String) msg.obj;
			areaView.setText(area);
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void handleModifyResponse(Message msg) {
		dismissLoading();
		ConsigneeModifyResp resp = (ConsigneeModifyResp) msg.obj;
		if (resp != null && isStatusOk(resp.getBody())) {
			// On success the locally edited consignee2 is returned, not a copy from the server.
			returnResult(consignee2);
		} else {
			ToastUtil.show(this,getString(R.string.toast_mdf_address_fail));
		}
	}
	
	private void handleAddResponse(Message msg) {
		dismissLoading();
		ConsigneeAddResp resp = (ConsigneeAddResp) msg.obj;
		if (resp != null) {
			ConsigneeAddRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				// Unlike modify, the returned record comes from the response body rather than from
				// consignee2.
				Consignee consignee = body.getConsignee();
				returnResult(consignee);
				return;
			}
		}
		// Reached for a null response or a failed status.
		ToastUtil.show(this,getString(R.string.toast_add_address_fail));

	}
	
	/**
	 * Hands the consignee, under message code 286331159, to the callback currently registered with
	 * MessageDispatcher. The call is synchronous and happens only if a callback exists; the screen
	 * then finishes. AddressActivity.returnSelected sends the same code.
	 */
	private void returnResult(Consignee data) {
		Message ondeMessage = Message.obtain();
		ondeMessage.what = 286331159;
		ondeMessage.obj = data;
		Handler. Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(ondeMessage);
		}
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the contact picker's result is used; name and phone are overwritten, while area and
		// address keep what was typed.
		if(resultCode == RESULT_OK && requestCode == 274){
			if(data != null ){ 
				LocalContactsInfo contacts = (LocalContactsInfo) data.getSerializableExtra("contacts_info");
				nameInput.setText(contacts.getName());
				phoneInput.setText(contacts.getMobile());
			}
		}
	}
}
