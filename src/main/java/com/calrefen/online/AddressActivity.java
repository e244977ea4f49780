/*
 * Shows the signed-in user's consignee addresses in a list and reloads them from the consignee
 * service on every resume, so changes made in AddAddress appear on return. Loading and deleting go
 * through postEvent and dispatchEvent to the service calls. Their replies arrive in handleMessage,
 * which updates datas, the adapter and the empty-state layout. Tapping a row, or receiving a
 * consignee result, sends that consignee to the MessageDispatcher callback. openEditor and the add
 * button open AddAddress for editing or creating.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.ConsigneeDelResp;
import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.client.model.message.ConsigneeRespBody;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.ConsigneeAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.ListViewCompat;

import java.util.List;

public class AddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout emptyLayout;
	private TextView emptyTipView;
	private TextView addButton;
	private ConsigneeAdapter adapter;
	private ListViewCompat listView;

	/**
	 * List shared with the adapter; null until a successful list reply, and shrunk in place by
	 * deletes.
	 */
	private List<Consignee> datas;
	/**
	 * Set from the "consignee_id" extra; stays -1 when the extra is missing.
	 */
	public int consigneeId = -1;
	/*
	 * 导览阶段函式 *******************************************************************************
	 * 定义要主要创建的资源或其它基本对象
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		// 设定标题
		setTitleWithBack(getString(R.string.shipping_address), R.drawable.icon_back);
		initData();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on resume also picks up records added or changed in AddAddress.
		requestConsignees();
	}

	private void initData() {
		Intent intent = getIntent();
		if(intent.hasExtra("consignee_id")){
			consigneeId = intent.getIntExtra("consignee_id", -1);
			
		}
	}
	/*
	 * 主要创建阶段函式 *******************************************************************************
	 * 定义要主要创建的资源或其它基本对象和事件
	 */
	private void initViews() {
		
		addButton = (TextView) findViewById(R.id.tv_add_address);
		addButton.setVisibility(View.VISIBLE);
		listView = (ListViewCompat) findViewById(R.id.gv_custommer_works);
		// datas is still null here; rows arrive later through adapter.setData.
		adapter = new ConsigneeAdapter(this, datas);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		addButton.setOnClickListener(this);
		emptyTipView = (TextView) findViewById(R.id.empty_tip_content);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		// The empty layout stays hidden until the first list reply decides.
		setEmptyState(View.GONE);
	}
	
	/**
	 * Shows either the empty layout or the list, never both.
	 */
	private void setEmptyState(int state){
		emptyLayout.setVisibility(state);
		if(state == View.VISIBLE){
			listView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	private void requestConsignees(){
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4117));
	}

	/**
	 * Deletes by list position; the index travels in the request under "position" and is read back
	 * in dispatchEvent as an Integer.
	 */
	public void requestDelete(int index) {
		showLoadingMessage(null);
		ServiceRequest service = new ServiceRequest(4137);
		service.put("position", index);
		postEvent(service);
	}
	
	@Override
	protected void dispatchEvent(ServiceRequest msg) {
		super.dispatchEvent(msg);
		switch (msg.getType()) {
		case 4117:
			fetchConsignees();
			break;
		case 4137:
			int index = (Integer) msg.get("position");
			deleteConsignee(index);
			break;
		default:
			break;
		}
	}

	private void fetchConsignees() {
		ServiceFactory.getConsigneeService().asyncObtainConsignee(userId, new AddressListCallback(this));
	}

	private void deleteConsignee(int index) {
		// The list position is turned into the server id here, and the position itself is handed
		// to the callback so the reply can remove the same row.
		int addressId = adapter.getConsigneeId(index);
		ServiceFactory.getConsigneeDelService().asyncObtainConsigneeDel(addressId,new AddressDeleteCallBack(this,index));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while the list reports itself not clickable.
		if(listView.isClickable()){
			Consignee consignee = adapter.getConsignee(position);
			returnSelected(consignee);
		}
	}

	/**
	 * Unlike AddAddress.returnResult, this does not finish; this activity finishes when
	 * handleFinishedMessage sees code 286331159.
	 */
	private void returnSelected(Consignee item) {
		Message ondeMessage = Message.obtain();
		ondeMessage.what = 286331159;
		ondeMessage.obj = item;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(ondeMessage);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_add_address:
			startActivity(new Intent(this,AddAddress.class));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleFinishedMessage(Message msgFinish) {
		switch (msgFinish.what) {
		case 286331159:
			finish();
			break;
		default:
			break;
		}
		return super.handleFinishedMessage(msgFinish);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766629:
			handleListResponse(msg);
			break;
		case 554766688:
			handleDeleteResponse(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	/**
	 * Passing the selected consignee opens AddAddress in edit mode with its fields prefilled.
	 */
	public void openEditor(int index){
		Intent intent = new Intent();
		intent.setClass(this, AddAddress.class);
		intent.putExtra("consignee", adapter.getConsignee(index));
		startActivity(intent);
	}

	private void handleDeleteResponse(Message msg) {
		dismissLoading();
		ConsigneeDelResp resp = (ConsigneeDelResp)msg.obj;
		if (resp != null && isStatusOk(resp.getBody())) {
			// The row index is read from arg1 of the reply message. For example, deleting row 1 of
			// 3 leaves 2 rows and rebinds the adapter, while deleting the only row shows the empty
			// layout.
			int index = msg.arg1;
			datas.remove(index);
			if(datas == null || datas.size() <= 0){
				setEmptyState(View.VISIBLE);
				// When the list becomes empty, a bare notice with code 554766695 and no object
				// goes to the dispatcher callback.
				Message notice = Message.obtain();
				notice.what = 554766695;
				Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
				if (callback != null) {
					callback.handleMessage(notice);
				}
			} else{
				setEmptyState(View.GONE);
				adapter.setData(datas);
			}
		}else {
			ToastUtil.show(this,getString(R.string.toast_del_consignee_fail));
		
		}
	}

	private void handleListResponse(Message msg) {
		dismissLoading();
		ConsigneeResp resp = (ConsigneeResp) msg.obj;
		if (resp != null) {
			ConsigneeRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				datas = body.getConsignees();
				if(datas != null && datas.size() > 0){
					setEmptyState(View.GONE);
					adapter.setData(datas);
					return;
				}
			}
		}
		// Reached for a null reply, a failed status or an empty list; the adapter keeps whatever
		// rows it already had.
		setEmptyState(View.VISIBLE);
		
	}
	
	
	
	
	
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A consignee returned under request code 273 is forwarded as the selection, just like a
		// tapped row.
		if(resultCode == RESULT_OK && requestCode == 273){
			if(data != null){
				Consignee consignee = (Consignee) data.getSerializableExtra("consignee");
				returnSelected(consignee);
			}
		}
	}
	
	
	
	
}
