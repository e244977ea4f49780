/*
 * Shows the first level of custom-made styles in a grid, loaded from the style service when the
 * views are set up. The reply arrives in handleMessage, which fills the grid or shows the empty
 * tip. Tapping the tip retries the load, and tapping a grid cell opens MadeActivity with that
 * style.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.client.model.message.StyleFirstRespBody;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.StyleFirstAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

public class CustomMadeActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView gridView;
	private TextView emptyTipView;
	/**
	 * Styles from the last successful reply; grid positions index into this list in onItemClick.
	 */
	private List<StyleFirst> styles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_made);
		// 設定標題
		setTitleWithBackAndAction(getString(R.string.main_custom_made),
				R.drawable.icon_back, -1);
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this,MadeActivity.class);
		// The chosen style is passed under "EXTRA_STYLE_FIRST".
		intent.putExtra("EXTRA_STYLE_FIRST", styles.get(position));
		startActivity(intent);
		
	}

	protected void initViews() {
		gridView = (GridView) findViewById(R.id.grid_content);
		gridView.setOnItemClickListener(this);
		emptyTipView = (TextView) findViewById(R.id.empty_tip_content);
		emptyTipView.setOnClickListener(this);
		setEmptyState(View.GONE);
		requestStyles();
	}
	private void setEmptyState(int state) {
		// Does nothing while the tip view is null.
		if (emptyTipView != null) {
			emptyTipView.setVisibility(state);
			if(state == View.VISIBLE){
				gridView.setVisibility(View.GONE);
			}else{
				gridView.setVisibility(View.VISIBLE);
				
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void requestStyles() {
		showLoadingMessage(null);
		ServiceFactory.getStyleFirstService().asyncObtainStyleFirst(new StyleFirstCallBack(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766726:
			handleStylesResponse(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void handleStylesResponse(Message msg) {
		dismissLoading();
		StyleFirstResp resp = (StyleFirstResp) msg.obj;
		if (resp != null) {
			// Any non-null reply hides the empty tip, even when the status fails or the list is
			// empty; an empty list leaves the previous adapter in place.
			setEmptyState(View.GONE);
			StyleFirstRespBody body = resp.getBody();
			if (body != null && isStatusOk(body)) {
				styles = body.getStyleFirstList();
				if(styles != null && styles.size() > 0){
					StyleFirstAdapter adapter = new StyleFirstAdapter(this,styles);
					gridView.setAdapter(adapter);
				}
			
			}
		} else {
			// With styles already shown, a null reply keeps the grid and only shows a toast; with
			// nothing shown, the tip appears so it can be tapped to retry.
			if (styles != null && styles.size() > 0) {
				ToastUtil.show(this,getString(R.string.toast_http_not_connect));
				setEmptyState(View.GONE);
			} else {
				setEmptyState(View.VISIBLE);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty_tip_content:
			// Reloads and hides the tip until the reply decides what to show.
			requestStyles();
			setEmptyState(View.GONE);
			break;

		default:
			break;
		}
	}
}
