/*
 * Shows a guide subject passed in the intent: its image, name, description, praise count and share
 * count, along with the list of goods belonging to it. Loading is two-step. requestDetail posts a
 * ServiceRequest of type 4147, and only when that comes back through dispatchEvent is the
 * guide-goods service called. The service callback then delivers a Message that handleMessage
 * routes to onGuideGoodsLoaded, which fills the adapter. Praise and share clicks go to base-class
 * requests with the intent's position. Their results return through onGuideSubjectUpStateChanged
 * and onShareStateChanged, which update the subject object and the matching button locally.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.message.GuideGoodsRespBody;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.GuideGoodsAdapter;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.DrawableCenterTextView;
import com.calrefen.online.widget.MyListView;

import java.util.List;

public class GuideGoodsActivity extends BaseInteractActivity {

	private ImageView picView;
	private TextView nameView;
	private TextView desView;
	private DrawableCenterTextView upButton;
	private DrawableCenterTextView shareButton;

	private MyListView worksList;
	private GuideGoodsAdapter worksAdapter;
	private List<GuideGoods> guideGoods;

	private GuideSubject subject;

	/**
	 * Stays -1 when the intent has no position extra, and is forwarded unchanged with praise and
	 * share requests.
	 */
	private int position = -1;
	private DisplayImageOptions displayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_goods);
		setTitleWithBack(getString(R.string.guid_subject_des), R.drawable.icon_back);
		// initViews reads subject, so the extras must be read first.
		initData();
		initViews();
	}

	private void initData() {
		Intent intent = getIntent();
		subject = (GuideSubject) intent.getSerializableExtra("guide_subject");
		// Without a subject nothing is requested, and the display options are not created.
		if (subject != null) {
			position = intent.getIntExtra("position", -1);
			displayOptions = ImageOptionsFactory
					.createOptions(R.drawable.bg_goods_icon_default);
			requestDetail();
		}
	}

	private void initViews() {
		picView = (ImageView) findViewById(R.id.image_guid_subject);
		nameView = (TextView) findViewById(R.id.tv_guide_subjuect_title);
		desView = (TextView) findViewById(R.id.tv_guide_subjuect_des);
		upButton = (DrawableCenterTextView) findViewById(R.id.tv_up);
		shareButton = (DrawableCenterTextView) findViewById(R.id.tv_share);
		upButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		worksList = (MyListView) findViewById(R.id.gv_custommer_works);
		// guideGoods is still null here. The adapter gets the real list later through setGoods,
		// once the response arrives.
		worksAdapter = new GuideGoodsAdapter(this, guideGoods);
		worksList.setAdapter(worksAdapter);

		ImageLoader.getInstance()
				.displayImage(buildImageUrl(subject.getPic_path()), picView,
						displayOptions);
		nameView.setText(subject.getName());
		desView.setText(subject.getDes());
		if (!subject.isUp()) {
			upButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_praise_gray, 0, 0, 0);
		} else {
			upButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_praise_red, 0, 0, 0);
		}
		// The count is turned into a String, because setText with an int would be read as a string
		// resource id.
		upButton.setText(new StringBuilder().append(subject.getPraises())
				.toString());
		shareButton
				.setText(new StringBuilder().append(subject.getShares())
						.toString());
	}

	private void requestDetail() {
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4147));
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		// The base class sees every request first, and only type 4147 triggers the guide-goods
		// fetch here.
		super.dispatchEvent(request);
		switch (request.getType()) {
		case 4147:
			fetchGuideGoods();
			break;

		default:
			break;
		}
	}

	private void fetchGuideGoods() {
		ServiceFactory
				.getGuideGoodsService()
				.asyncObtainGuideGoods(subject.getId(),
						new GuideGoodsServiceCallBack(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766704:
			onGuideGoodsLoaded(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void onGuideGoodsLoaded(Message msg) {
		// Loading is dismissed before the checks, so a null response or a failed status still
		// clears it and leaves the current list in place.
		dismissLoading();
		GuideGoodsResp resp = (GuideGoodsResp) msg.obj;
		if (resp != null) {
			GuideGoodsRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				guideGoods = body.getGuideGoods();
				worksAdapter.setGoods(guideGoods);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_up:
			// A subject can be praised only once. The icon and count change in onGuideSubjectUpStateChanged,
			// not here.
			if (!subject.isUp()) {
				requestGuideSubjectUp(position, subject.getId());
			} else {
				ToastUtil.show(this,
						getString(R.string.toast_had_up));
			}
			break;
		case R.id.tv_share:
			if (subject != null) {
				// The share type 2 passed here is the value onShareStateChanged tests before
				// counting a share.
				showSharePopup(2, position,
						subject.getId());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onGuideSubjectUpStateChanged(int type, boolean isUp) {
		super.onGuideSubjectUpStateChanged(type, isUp);
		// A failed praise changes nothing, so the gray icon stays and the user can tap again.
		if (isUp) {
			sendGuideUpdate(type);
			subject.setUp(true);
			upButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_praise_red, 0, 0, 0);
			// The count is raised locally rather than fetched again: 7 praises become 8 on screen
			// and in the subject object.
			subject.setPraises(subject.getPraises() + 1);
			upButton.setText(new StringBuilder().append(subject.getPraises())
					.toString());
		}
	}

	@Override
	public void onShareStateChanged(int isUp, int position, boolean isPraise) {
		super.onShareStateChanged(isUp, position, isPraise);
		// Type 2 is a share of this subject
		if (isUp == 2 && isPraise) {
			// As with praises, the share count is bumped locally, for example 3 becomes 4, without
			// a new request.
			subject.setShares(subject.getShares() + 1);
			shareButton
					.setText(new StringBuilder().append(subject.getShares())
							.toString());
		}
	}

}
