/*
 * Shows a grid of StyleFirst entries and opens MadeActivity with the tapped entry. Each time the
 * fragment becomes visible, it shows the loading message and asks the style service.
 * StyleFirstCallback posts the response with what code 201, and handleMessage passes it to
 * handleStyleFirstResp, which installs a new adapter. A null response shows the empty tip only
 * when nothing was loaded before, and tapping the tip repeats the request.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.client.model.message.StyleFirstRespBody;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.MadeActivity;
import com.calrefen.online.R;
import com.calrefen.online.adapter.StyleFirstAdapter;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

public class CustomMadeFragment extends BaseFragment2 implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private GridView gridView;
	private TextView emptyTipView;
	/**
	 * Last non-empty list received; onItemClick indexes into it by grid position, and the failure
	 * path checks it to choose between a toast and the empty tip.
	 */
	private List<StyleFirst> styleFirsts;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, MadeActivity.class);
		// The grid's adapter is built from this same list, so the position maps straight to an
		// entry.
		intent.putExtra("EXTRA_STYLE_FIRST", styleFirsts.get(position));
		startActivity(intent);
	}

	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_custom_made, null);
		gridView = (GridView) contentView.findViewById(R.id.grid_content);
		gridView.setOnItemClickListener(this);
		emptyTipView = (TextView) contentView
				.findViewById(R.id.empty_tip_content);
		emptyTipView.setOnClickListener(this);
		setEmptyTipVisibility(View.GONE);
		return contentView;
	}

	private void setEmptyTipVisibility(int visibility) {
		// Null until createView has run, so calls made before the view exists do nothing.
		if (emptyTipView != null) {
			emptyTipView.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				gridView.setVisibility(View.GONE);
			} else {
				gridView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Every time the tab becomes visible, the list is requested again and the grid is rebuilt
		// on success.
		if (isVisibleToUser) {
			setEmptyTipVisibility(View.GONE);
			requestStyles();
		}
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * This shows the loading indicator and requests the StyleFirst list.
	 */
	private void requestStyles() {
		activity.showLoadingMessage(null);
		ServiceFactory.getStyleFirstService()
				.asyncObtainStyleFirst(new StyleFirstCallback(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 201:
			handleStyleFirstResp(msg);
			break;

		default:
			break;
		}
	}

	private void handleStyleFirstResp(Message msg) {
		// The loading message is dismissed first so every outcome clears it.
		activity.dismissLoading();
		StyleFirstResp resp = (StyleFirstResp) msg.obj;
		if (resp != null) {
			setEmptyTipVisibility(View.GONE);
			StyleFirstRespBody body = resp.getBody();
			if (body != null && activity.isStatusOk(body)) {
				List<StyleFirst> list = body.getStyleFirstList();
				// An empty or missing list keeps the current adapter and data; a response whose
				// status is not ok does the same.
				if (list != null && list.size() > 0) {
					styleFirsts = list;
					StyleFirstAdapter adapter = new StyleFirstAdapter(activity,
							styleFirsts);
					gridView.setAdapter(adapter);
				}
			}
		} else {
			if (styleFirsts != null && styleFirsts.size() > 0) {
				ToastUtil.show(activity,
						getString(R.string.toast_http_not_connect));
				setEmptyTipVisibility(View.GONE);
			} else {
				setEmptyTipVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 重新加载空布局
		case R.id.empty_tip_content:
			requestStyles();
			setEmptyTipVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
}
