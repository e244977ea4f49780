/*
 * Shows a paged list of guide subjects for the SubjectType passed in the intent, and finishes at
 * once when none is given. Each load asks the guide subject service for 10 items at offset
 * pageIndex × 10, and the reply arrives as UI message 554766727. pageIndex steps back when a later
 * page fails or comes back empty, so the same page is asked for again. Tapping an up count needs a
 * signed-in user, skips subjects already up, plays a fade, and updates the praise count locally
 * when the state change is reported.
 */
package com.calrefen.online;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.message.GuidSubjectRespBody;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.pojo.SubjectType;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.GuideSubjectAdapter;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.SlideShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单界面
 */
public class SubjectList extends BaseInteractActivity {

	private SlideShowView slideShow;
	private PullToRefreshListView listView;
	private GuideSubjectAdapter adapter;
	private TextView emptyTip;
	private Page page;

	private List<GuideSubject> subjects;
    private SubjectType subjectType;

	/**
	 * Page number, not an item offset; loadSubjects multiplies it by the page size of 10.
	 */
	int pageIndex = 0;
	ImageView upImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);

        initData();
    }



	private void initData() {
		subjectType = (SubjectType) getIntent().getSerializableExtra("subject_type");
        if (subjectType == null) {
            finish();
            return;
        }
        setTitleWithBack(subjectType.getName(), R.drawable.icon_back);

        initViews();

		loadSubjects(true);
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_scrollview);
		upImage = (ImageView) findViewById(R.id.up_image);

		emptyTip = (TextView) findViewById(R.id.empty_tip_content);
		emptyTip.setText(R.string.empty_search_tip);

		setEmptyVisibility(View.GONE);

		slideShow = (SlideShowView) findViewById(R.id.ms_ad_scroll);
		setupPullRefresh();

		// subjects is still null here; the list gets its items through setSubjects once a page
		// loads.
		adapter = new GuideSubjectAdapter(this, subjects, this);

		listView.setAdapter(adapter);
	}

	/**
	 * The list is always shown opposite to the tip, and the call does nothing before emptyTip is
	 * bound.
	 */
	private void setEmptyVisibility(int visibility) {
		if (emptyTip != null) {
			emptyTip.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setupPullRefresh() {
		listView.setPullLabel("正在刷新...");
		listView.setRefreshingLabel("正在加载...");
		listView.setReleaseLabel("");

		listView.setOnRefreshListener(new SubjectListRefreshListener(this));
	}

	/**
	 * The first call creates Page(0, 10) and ignores pageIndex. Later calls move the offset, so
	 * pageIndex 2 asks from item 20.
	 */
	void loadSubjects(boolean isLoadingVisible) {
		if (page == null) {
			page = new Page(0, 10);
		} else {
			page.setIndex(pageIndex * 10);
		}

		Logger2.debug("getData mGoodsPage = " + page);

		if (isLoadingVisible) {
			showLoadingMessage(null);
		}
		ServiceFactory.getGuidSubjectService().asyncObtainGuidSubject(userId, subjectType.getId(), page, new SubjectListCallBack(this));
	}

	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
		case 554766727:
			onSubjectsLoaded(msg);
			break;
		}
		return super.handleUiMessage(msg);
	}

	/**
	 * The loading message and the pull-to-refresh state are both cleared first, even when the
	 * reply is null or the page is empty.
	 */
	private void onSubjectsLoaded(Message msg) {
		dismissLoading();
		listView.onRefreshComplete();

		GuidSubjectResp guidResp = (GuidSubjectResp) msg.obj;
		if (guidResp != null) {
			setEmptyVisibility(View.GONE);

			GuidSubjectRespBody body = guidResp.getBody();
			if (isStatusOk(body)) {
				// Page 0 replaces the list and later pages append. An empty later page keeps the
				// current list, toasts only if items are already shown, steps pageIndex back so
				// the next pull asks for that page again, and returns before the view is updated.
				if (pageIndex == 0) {
					subjects = body.getGuideSubjects();
				} else {
					if (body.getGuideSubjects() != null && body.getGuideSubjects().size() > 0) {
						if (subjects == null) {
							subjects = new ArrayList<GuideSubject>();
						}
						subjects.addAll(body.getGuideSubjects());
					} else {
						if (subjects != null && subjects.size() > 0) {
							ToastUtil.show(this, getString(R.string.toast_no_more_similar_goods));
						}
						pageIndex -= 1;
						return;
					}
				}
			} else if (pageIndex > 0) {
				pageIndex -= 1;
			}
		} else if (pageIndex > 0) {
			pageIndex -= 1;
		}

		// Shows the list when it has items, and otherwise shows the empty tip in its place.
		if (subjects != null && subjects.size() > 0) {
			adapter.setSubjects(subjects);
			setEmptyVisibility(View.GONE);
		} else {
			setEmptyVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_item_up_count:
			// A userId of 0 or below is treated as signed out and sends the user to log in.
			if (userId <= 0) {
				goToLogin();
				return;
			}

			Object tag = v.getTag();
			// Only an Integer tag is read, as the row position; any other tag ignores the tap.
			if (tag != null && tag instanceof Integer) {
				int position = (Integer) tag;
				GuideSubject subject = adapter.getSubject(position);
				if (subject.isUp()) {
					ToastUtil.show(this, getString(R.string.toast_had_up));
				} else {
					requestGuideSubjectUp(position, subject.getId());

					upImage.setVisibility(View.VISIBLE);
					// Fades the up image from opaque to clear over 2000 ms. The listener is added
					// just after start and is still in place before the first frame runs.
					ObjectAnimator animator = ObjectAnimator.ofFloat(upImage, "alpha", 1, 0);
					animator.setDuration(2000);
					animator.start();
					animator.addListener(new HideViewAnimatorListener(this));
				}
			}
			break;
		}
	}

	@Override
	public void onGuideSubjectUpStateChanged(int position, boolean isStared) {
		super.onGuideSubjectUpStateChanged(position, isStared);
		if (isStared) {
			sendGuideUpdate(-1);

			if (subjects != null && subjects.size() > position) {
				subjects.get(position).setPraises(subjects.get(position).getPraises() + 1);
				subjects.get(position).setUp(true);
				adapter.setSubjects(subjects);
			}
		}
	}

}
