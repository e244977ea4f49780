/*
 * Builds the personal-center page: a head image and name header, plus entries for works, orders,
 * shopping cart and coupons. The host activity, captured in onAttach, supplies the user, the image
 * URLs and the login state, and onResume refreshes the header from that user each time the page
 * returns. Every entry except the cart goes through startPage, which opens the target only when
 * userId is positive and opens LoginActivity otherwise. When the page becomes visible, it asks the
 * host for a message refresh, choosing the call by the host's concrete class.
 */
package com.calrefen.online.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.LoginActivity;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.MainActivity;
import com.calrefen.online.MainActivity2;
import com.calrefen.online.MyCoupons;
import com.calrefen.online.MyOrders;
import com.calrefen.online.MyShoppingCart;
import com.calrefen.online.MyWorks;
import com.calrefen.online.PersonalInfoActivity;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment2 implements View.OnClickListener {

	private DisplayImageOptions headOptions;
	private ImageView headIcon;
	private TextView nameText;
	/**
	 * Set in onAttach; the host must extend BaseInteractActivity, or the cast there throws.
	 */
	private BaseInteractActivity mainActivity;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		mainActivity = (BaseInteractActivity)activity;
	}
	
	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle bundle) {
		// Built once with the default head drawable and passed to ImageLoader on each resume.
		headOptions = ImageOptionsFactory.createHeadOptions(R.drawable.ic_headshow_default);
	}
	


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only the change to visible triggers a refresh. If this runs before onAttach,
		// mainActivity is null and both instanceof checks are false, so nothing happens; a host of
		// any other class gets no refresh.
		if (isVisibleToUser){
			if (mainActivity instanceof MainActivity) {
				((MainActivity) mainActivity).requestMsgUpdate();
			} else if (mainActivity instanceof MainActivity2) {
				((MainActivity2) mainActivity).requestTiddingTime();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The view null checks cover a resume that happens before createView has bound the header
		// views.
		if (mainActivity.user!=null){
			if (headIcon!=null){
				String iconPath = mainActivity.user.getHeadshow();
				// The stored head path is turned into a full URL by the host before it is loaded.
				iconPath = mainActivity.buildImageUrl(iconPath);
				ImageLoader.getInstance().displayImage(iconPath, headIcon, headOptions);
			}
			if (nameText!=null){
				// Passes the nickname, the phone and the login/register label to firstNonEmpty in
				// that order.
				String name = mainActivity.firstNonEmpty(mainActivity.user.getNickname(),mainActivity.user.getPhone(),mainActivity.getString(R.string.login_regist));
				nameText.setText(name);
			}
		}
		else{
			//恢复默认效果
			headIcon.setImageResource(R.drawable.ic_headshow_default);
			nameText.setText(R.string.login_regist);
			
		}
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		// Inflated without a parent, so the layout root's layout_* attributes are not applied
		// against the container.
		View view = inflater.inflate(R.layout.fragment_me,null);

		headIcon = (ImageView)view.findViewById(R.id.user_icon);
		nameText = (TextView)view.findViewById(R.id.user_name);
		
		
		//点击头像跳到个人信息页面
		view.findViewById(R.id.user_icon_layout).setOnClickListener(this);
		view.findViewById(R.id.layout_works).setOnClickListener(this);
		view.findViewById(R.id.layout_order).setOnClickListener(this);
		//购物车
		view.findViewById(R.id.layout_shopping_cart).setOnClickListener(this);
		//点击优惠券
		view.findViewById(R.id.layout_coupons).setOnClickListener(this);
		return view;
	}
	private List<String> buildPlaceholderList()
	{
		List<String> strList = new ArrayList<String>();
		strList.add("a");
		strList.add("b");
		strList.add("c");
		return strList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.user_icon_layout://个人信息
			startPage(PersonalInfoActivity.class);
			break;
		case R.id.layout_works://我的拼图作品
			startPage(MyWorks.class);
			break;
		case R.id.layout_order://我的拼图订单
			startPage(MyOrders.class);
			break;
		case R.id.layout_shopping_cart://购物车
			// The cart opens directly, without the userId check that startPage applies to the
			// other entries.
			Intent intent = new Intent();
			intent.setClass(mainActivity, MyShoppingCart.class);
			mainActivity.startActivity(intent);
			break;
		case R.id.layout_coupons://优惠券 
			startPage(MyCoupons.class);
			break;
		default:
			break;
		}
	
	}
	private void startPage(Class<?> classs)
	{
		
		Intent intent = new Intent();
		// A userId of 0 or less counts as logged out, and the user is sent to LoginActivity
		// instead of the requested page.
		if(mainActivity.userId > 0){
			intent.setClass(mainActivity, classs);
			mainActivity.startActivity(intent);
		}
		else
		{
			intent.setClass(mainActivity, LoginActivity.class);
			mainActivity.startActivity(intent);
		}
	}
}
