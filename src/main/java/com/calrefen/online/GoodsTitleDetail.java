/*
 * Shows picture lists for a goods item passed in the intent, switching between introduction,
 * specification and craft pictures with a radio group. The lists come first from the Goods object.
 * A goods-special request is also sent, and its response, delivered through handleMessage, fills
 * only the lists that were null or empty. Each tab change or response goes through showPics, which
 * either loads the urls into the adapter or shows the empty tip. Without a goods extra the screen
 * finishes at once and sets up no views.
 */
package com.calrefen.online;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtelin.client.model.message.GoodsSpecialResp;
import com.ixtelin.client.model.message.GoodsSpecialRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.ImageListAdapter;
import com.calrefen.online.base.BaseActivity;

import java.util.List;

public class GoodsTitleDetail extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	private RadioGroup tabGroup;
	private ListView listView;
	private ImageListAdapter adapter;
	private TextView emptyTip;

	private List<String> introPics;
	private List<String> specPics;
	private List<String> craftPics;

	private Goods goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_title_detail);
		setTitleWithBack(getString(R.string.goods_detail), R.drawable.icon_back);
		initData();
	}

	private void initData() {
		// A missing extra ends the screen before initViews, so no view fields are assigned in that
		// case.
		goods = (Goods) getIntent().getSerializableExtra("goods");
		if (goods == null) {
			finish();
		} else {
			introPics = goods.getIntruductionPicPath();
			specPics = goods.getSpecPicPath();
			craftPics = goods.getCraftPicPath();
			requestGoodsSpecial();
			initViews();
		}
	}

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
		tabGroup.setOnCheckedChangeListener(this);
		listView = (ListView) findViewById(R.id.listview);
		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		// The list starts visible with the specification pictures, even before it is known whether
		// that list has any entries.
		setEmptyVisible(View.GONE);
		adapter = new ImageListAdapter(this, specPics);
		listView.setAdapter(adapter);
	}

	private void setEmptyVisible(int visibility) {
		emptyTip.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {

		case R.id.radio_goods_specification:
			showPics(specPics);
			break;
		case R.id.radio_goods_instoduce:
			showPics(introPics);
			break;
		case R.id.radio_goods_process_route:
			showPics(craftPics);
			break;
		default:
			break;
		}
	}

	/**
	 * On an empty or null list only the empty tip is shown, and the adapter keeps its previous
	 * urls hidden behind it.
	 */
	private void showPics(List<String> pics) {
		if (pics != null && pics.size() > 0) {
			setEmptyVisible(View.GONE);
			adapter.setUrls(pics);
		} else {
			setEmptyVisible(View.VISIBLE);
		}
	}

	private void requestGoodsSpecial() {
		showLoadingMessage(null);
		ServiceFactory
				.getGoodsSpecialService()
				.asyncObtainGoodsSpecial(goods.getStylesecond_id(),
						new GoodsSpecialServiceCallBack(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766713:
			handleSpecialResponse(msg);
			break;
		default:
			break;
		}
		// Every message, handled here or not, is passed on to the base class as well.
		return super.handleMessage(msg);
	}

	private void handleSpecialResponse(Message msg) {
		// Loading is dismissed first, so a null response or a failed status still clears it and
		// leaves the lists as they were.
		dismissLoading();
		GoodsSpecialResp resp = (GoodsSpecialResp) msg.obj;
		if (resp != null) {
			GoodsSpecialRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				// Fill in only the picture lists the goods itself lacks
				if (introPics == null || introPics.size() <= 0) {
					introPics = body.getIntruductionPicPath();
				}
				if (specPics == null || specPics.size() <= 0) {
					specPics = body.getSpecPicPath();
				}
				if (craftPics == null || craftPics.size() <= 0) {
					craftPics = body.getCraftPicPath();
				}
				// After merging, the specification pictures are shown again, which is the list the
				// adapter started with.
				showPics(specPics);
			}
		}
	}

}
