/*
 * Shows similar goods as tabs, one per first-level style from the style service, and opens on the
 * tab matching the "stylefirst_id" extra. onCreate posts request 4150, and dispatchEvent answers
 * it by calling the service with a StyleFirstCallback. handleMessage sends code 554766707 to
 * onStyleListResult, which builds the pager and tab strip or shows the empty tip.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.client.model.message.StyleFirstRespBody;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.StylePagerAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.widget.PagerSlidingTabStrip;

import java.util.List;

public class LookSimilar extends BaseActivity implements View.OnClickListener{

	private List<StyleFirst> styleList;
	private ViewPager viewPager;
	
	private StylePagerAdapter pagerAdapter;
	
	private PagerSlidingTabStrip tabStrip;
	private TextView emptyTip;
	private int styleId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_similar);
		setTitleWithBackAndAction(getString(R.string.similar_goods), R.drawable.icon_back, R.drawable.icon_search);
		loadStyles();
		initData();
		initViews();
	}
	
	private void initData(){
		// When the extra is missing, 1 is used.
		styleId = getIntent().getIntExtra("stylefirst_id", 1) ;
	}
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		setContentVisibility(View.GONE);
	}
	
	/**
	 * The empty tip and the pager with its tabs are never shown together: GONE shows content,
	 * VISIBLE shows only the tip.
	 */
	private void setContentVisibility(int visibility) {
		emptyTip.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			viewPager.setVisibility(View.GONE);
			tabStrip.setVisibility(View.GONE);
		} else {
			viewPager.setVisibility(View.VISIBLE);
			tabStrip.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void handleActionClick(int actionId) {
		// Action 2 opens search; other ids go to the base class.
		if(actionId == 2){
			startActivity(new Intent(this, SearchActivity.class));
		}else{
			super.handleActionClick(actionId);
		}
	}
	
	private void loadStyles(){
		showLoading(null, -1);
		postEvent(new ServiceRequest(4150));
	}
	
	@Override
	protected void dispatchEvent(ServiceRequest event) {
		super.dispatchEvent(event);
		switch (event.getType()) {
		case 4150:
			requestStyles();
			break;
		default:
			break;
		}
	}

	private void requestStyles() {
		ServiceFactory.getStyleFirstService().asyncObtainStyleFirst(new StyleFirstCallback(this));
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766707:
			onStyleListResult(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void onStyleListResult(Message msg) {
		dismissLoading();
		StyleFirstResp resp = (StyleFirstResp) msg.obj;
		if (resp != null) {
			StyleFirstRespBody body = resp.getBody();
			// A null response, null body, non-OK status or empty list all end in the empty tip.
			if(body != null && isStatusOk(body)){
				styleList = body.getStyleFirstList();
				if (styleList != null && styleList.size() > 0) {
					setContentVisibility(View.GONE);
					showStyles();
					return;
				}
			}
		}
		
		setContentVisibility(View.VISIBLE);
	}

	private void showStyles() {
		pagerAdapter = new StylePagerAdapter(getSupportFragmentManager(), this, styleList);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		
		int index = 0;
		// This picks the first style whose id matches, and no match leaves tab 0; for example ids
		// [3, 5, 8] with styleId 5 give index 1.
		for(int i = 0; i < styleList.size(); i++){
			if(styleList.get(i).getId() == styleId){
				index = i;
				break;
			}
		}
		viewPager.setCurrentItem(index);
	}

}
