/*
 * Lists the current user's messages, held as Tiding objects, from an asynchronous service and
 * shows an empty-state layout when there are none; rows can be deleted or opened in a web view.
 * Loading and deletion each show a loading indicator and return their results as Messages.
 * handleMessage routes those results by code to onTidingsResult and onTidingDelResult, which
 * update the shared tidings list and the adapter. setEmptyState shows either the list or the empty
 * layout, never both.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.TidingDelResp;
import com.ixtelin.client.model.message.TidingResp;
import com.ixtelin.client.model.message.TidingRespBody;
import com.ixtelin.client.model.pojo.Tiding;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.TidingAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.ListViewCompat;

import java.util.List;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListViewCompat listView;
	private TidingAdapter tidingAdapter;
	private List<Tiding> tidings;
	private LinearLayout emptyLayout;
	private TextView emptyTip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		setTitleWithBack(getString(R.string.my_msg), R.drawable.icon_back);
		// The request goes out before the views exist, so the adapter starts from a null list and
		// receives data later through setData.
		loadTidings();
		initListView();
	}
	
	private void initListView() {
		listView = (ListViewCompat) findViewById(R.id.gv_custommer_works);
		tidingAdapter = new TidingAdapter(this, tidings);
		listView.setAdapter(tidingAdapter);
		listView.setOnItemClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		emptyTip.setText(R.string.empty_msg_tip);
		setEmptyState(View.GONE);
	}
	
	/**
	 * VISIBLE shows the empty layout and hides the list; any other value shows the list.
	 */
	private void setEmptyState(int visibility) {
		emptyLayout.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	private void loadTidings() {
		showLoadingMessage(null);
		ServiceFactory.getTidingService().asyncObtainTiding(userId, new TidingsCallBack(this));
	}
	
	// The list position is handed back with the result so the row can be removed
	public void deleteTiding(int tidingId, int position) {
		showLoadingMessage(null);
		ServiceFactory.getTidingDelService().asyncObtainTidingDel(tidingId, new TidingDelCallBack(this, position));
	}
	
	private void onTidingsResult(Message msg) {
		dismissLoading();
		TidingResp resp = (TidingResp) msg.obj;
		if (resp != null) {
			TidingRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				tidings = body.getTidings();
				if (tidings != null && tidings.size() > 0) {
					setEmptyState(View.GONE);
					tidingAdapter.setData(tidings);
					return;
				} 
			}
		}
		// A missing response, a non-OK status or an empty list all lead to the empty layout.
		setEmptyState(View.VISIBLE);
	}
	
	private void onTidingDelResult(Message msg) {
		dismissLoading();
		TidingDelResp resp = (TidingDelResp) msg.obj;
		if (resp != null && isStatusOk(resp.getBody())) {
			// msg.arg1 is used as the list index of the row to remove, the position given to
			// deleteTiding.
			tidings.remove(msg.arg1);
			if (tidings != null && tidings.size() > 0) {
				setEmptyState(View.GONE);
				tidingAdapter.setData(tidings);
			} else {
				setEmptyState(View.VISIBLE);
			}
		} else {
			// On failure the list and adapter stay as they were, and only a toast is shown.
			ToastUtil.show(this, getString(R.string.toast_del_msg_fail));
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 554766662:
				onTidingsResult(msg);
				break;
			case 554766663:
				onTidingDelResult(msg);
				break;
			default:
				break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row opens only while the list is clickable and the row has a URL, and its Tiding is
		// shown as web view type 3.
		if (listView.isClickable() && !isEmptyString(tidingAdapter.getUrl(position))) {
			Intent intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("webview_type", 3);
			intent.putExtra("content", tidingAdapter.getTiding(position));
			startActivity(intent);
		}
	}
}
