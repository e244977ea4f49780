/*
 * Shows the user's coupons, with a total of the prices of coupons in state 1, and an empty-state
 * layout when there are none. The coupon list arrives through showCoupons from the base class.
 * Per-coupon details are fetched on demand by requestCouponDetail, which goes through a
 * ServiceRequest event to the coupon description service. Each detail result is stored in
 * goodsById under its list position, and the adapter is then refreshed. The title bar action with
 * id 2 opens web view type 4.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.CouponDesResp;
import com.ixtelin.client.model.message.CouponDesRespBody;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.CouponAdapter;
import com.calrefen.online.event.ServiceRequest;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class MyCoupons extends BaseCouponActivity implements AdapterView.OnItemClickListener {

	private ListView couponList;
	private CouponAdapter couponAdapter;
	private LinearLayout emptyLayout;
	private TextView emptyTip;
	private RelativeLayout bottomLayout;
	private TextView totalPriceView;
	/**
	 * Goods per list position, filled by handleCouponMessage. It is null until the first detail
	 * result arrives and holds null for failed lookups; it is public, so code outside this class
	 * can read it.
	 */
	public HashMap<Integer, Goods> goodsById;
	private List<Coupon> coupons;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_works);
		setTitleWithBackAndAction(getString(R.string.me_coupons), R.drawable.icon_back, R.drawable.icon_question);
		// coupons is still null when the adapter is built below; showCoupons supplies the list
		// later.
		requestCoupons();
		initCouponViews();
	}
	
	private void initCouponViews() {
		couponList = (ListView) findViewById(R.id.gv_custommer_works);
		couponAdapter = new CouponAdapter(this, coupons);
		couponList.setAdapter(couponAdapter);
		couponList.setOnItemClickListener(this);
		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		totalPriceView = (TextView) findViewById(R.id.tv_coupon_total_price);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_coupon_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyTip.setText(R.string.empty_coupon_tip);
		setEmptyState(View.GONE);
	}
	
	@Override
	public void handleActionClick(int id) {
		// Any other action id goes to the base handler.
		if (id == 2) {
			Intent intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("webview_type", 4);
			startActivity(intent);
		} else {
			super.handleActionClick(id);
		}
	}
	
	private void setEmptyState(int visibility) {
		emptyLayout.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			couponList.setVisibility(View.GONE);
		} else {
			couponList.setVisibility(View.VISIBLE);
		}
	}
	
	private void setBottomVisibility(int visibility) {
		bottomLayout.setVisibility(visibility);
	}
	
	public void requestCouponDetail(int position) {
		showLoadingMessage(null);
		ServiceRequest event = new ServiceRequest(4146);
		// The position travels in the event under "position", is read back in dispatchEvent, and
		// is then handed to the callback so the result can be stored under it.
		event.put("position", Integer.valueOf(position));
		postEvent(event);
	}
	
	private void loadCouponDetail(int position) {
		ServiceFactory.getCouponDesService().asyncObtainCouponDes(userId, couponAdapter.getCouponId(position), new CouponDesCallBack(this, position));
	}
	
	@Override
	protected void dispatchEvent(ServiceRequest event) {
		super.dispatchEvent(event);
		switch (event.getType()) {
			case 4146:
				// Unboxes the stored Integer; a missing key would fail here.
				loadCouponDetail(((Integer) event.get("position")).intValue());
				break;
			default:
				break;
		}
	}
	
	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
			case 286331160:
				handleCouponMessage(msg);
				break;
			default:
				break;
		}
		return super.handleUiMessage(msg);
	}

	private void handleCouponMessage(Message msg) {
		dismissLoading();
		if (goodsById == null) {
			goodsById = new HashMap<Integer, Goods>();
		}
		CouponDesResp resp = (CouponDesResp) msg.obj;
		CouponDesRespBody body = resp.getBody();
		// A non-OK status stores null for that position, replacing any earlier result.
		Goods goods = isStatusOk(body) ? body.getGoods() : null;
		// msg.arg1 is the position key.
		goodsById.put(msg.arg1, goods);
		couponAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void showCoupons(List<Coupon> coupons) {
		super.showCoupons(coupons);
		if (coupons != null && coupons.size() > 0) {
			this.coupons = coupons;
			setEmptyState(View.GONE);
			// The total is computed only for a non-empty list; in the empty case the bottom bar is
			// hidden instead.
			couponAdapter.setCoupons(this.coupons);
			setBottomVisibility(View.VISIBLE);
			updateTotalPrice();
		} else {
			setEmptyState(View.VISIBLE);
			setBottomVisibility(View.GONE);
		}
	}

	// Sums the prices of coupons in state 1
	private void updateTotalPrice() {
		// Example: coupons in states 1, 2 and 1 priced 10.50, 5 and 3 give 10.50 + 3 = 13.50,
		// which doubleValue prints as 13.5 after the currency prefix.
		BigDecimal totalDecimal = new BigDecimal(0);
		for (Coupon coupon : coupons) {
			if (coupon.getState() == 1) {
				totalDecimal = totalDecimal.add(coupon.getPrice());
			}
		}
		totalPriceView.setText("\u00a5" + totalDecimal.doubleValue());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
}
