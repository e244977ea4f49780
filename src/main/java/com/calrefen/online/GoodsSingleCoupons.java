/*
 * Lets the user pick one coupon for a single goods item. Coupons asked for by requestCoupons in
 * the base class come back through showCoupons, which keeps those for the style id from the intent
 * and hands them to the adapter. Tapping a row records the selection in the adapter. The confirm
 * button then sends the selected coupon, the style id and the incoming position as one Message to
 * the callback held by MessageDispatcher, and closes the screen.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Coupon;
import com.calrefen.online.adapter.SingleCouponAdapter;
import com.calrefen.online.util.MessageDispatcher;

import java.util.ArrayList;
import java.util.List;

public class GoodsSingleCoupons extends BaseCouponActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView couponList;
	private SingleCouponAdapter adapter;
	private TextView emptyTip;
	private LinearLayout emptyLayout;
	private RelativeLayout bottomLayout;

	private List<Coupon> coupons;
	private int styleSecondId;
	/**
	 * Stays -1 when the intent has no position extra, and is returned unchanged as arg2 of the
	 * confirm message.
	 */
	private int position = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_user_coupons);
		setTitleWithBack(getString(R.string.coupon_user), R.drawable.icon_back);
		initData();
		initViews();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			styleSecondId = intent.getIntExtra("style_second_id", 0);
			position = intent.getIntExtra("position", -1);
		}
		requestCoupons();
	}

	private void initViews() {
		couponList = (ListView) findViewById(R.id.listview);
		adapter = new SingleCouponAdapter(this, coupons);
		couponList.setAdapter(adapter);
		couponList.setOnItemClickListener(this);

		findViewById(R.id.tv_sure).setOnClickListener(this);
		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyTip.setText(R.string.empty_coupon_tip);
		setEmptyVisible(View.GONE);
	}

	/**
	 * The empty layout and the list are always shown opposite each other, so passing GONE here
	 * reveals the list.
	 */
	private void setEmptyVisible(int visibility) {
		emptyLayout.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			couponList.setVisibility(View.GONE);
		} else {
			couponList.setVisibility(View.VISIBLE);
		}
	}

	private void setBottomVisible(int visibility) {
		bottomLayout.setVisibility(visibility);
	}

	@Override
	public void showCoupons(List<Coupon> coupons) {
		super.showCoupons(coupons);
		// An empty or null response shows the empty layout and hides the bottom bar without
		// touching the adapter.
		if (coupons == null || coupons.size() <= 0) {
			setEmptyVisible(View.VISIBLE);
			setBottomVisible(View.GONE);
			return;
		}
		// The same list instance is reused and cleared, so a second response replaces the earlier
		// coupons rather than appending to them.
		if (this.coupons == null) {
			this.coupons = new ArrayList<Coupon>();
		} else {
			this.coupons.clear();
		}
		// Keep only usable coupons of this goods style
		for (Coupon coupon : coupons) {
			// With styleSecondId 12, a coupon with style 12 and state 1 is kept, while style 12
			// with state 0, or style 7, is dropped.
			if (coupon.getStyleSecondId() == styleSecondId
					&& coupon.getState() == 1) {
				this.coupons.add(coupon);
			}
		}
		// The filter can remove every coupon even when the response had some, which again gives
		// the empty view.
		if (this.coupons == null || this.coupons.size() <= 0) {
			setEmptyVisible(View.VISIBLE);
			setBottomVisible(View.GONE);
		} else {
			setEmptyVisible(View.GONE);
			setBottomVisible(View.VISIBLE);
			adapter.setCoupons(this.coupons);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The selection lives only in the adapter, and the confirm button reads it back from
		// there.
		adapter.setSelectedPosition(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			Coupon coupon = adapter.getSelectedCoupon();
			Message msg = Message.obtain();
			msg.what = 554766697;
			msg.obj = coupon;
			msg.arg1 = styleSecondId;
			msg.arg2 = position;
			// With no registered callback the message is simply not delivered, but the screen
			// still finishes.
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(msg);
			}
			finish();
			break;

		default:
			break;
		}
	}

}
