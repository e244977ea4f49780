/*
 * Shows a pull-to-refresh list of guide subjects beneath a header that holds an ad slider and a
 * row of subject-type entries. Becoming visible, tapping the empty tip, or pulling the list starts
 * two async requests, one for ads and one for subjects. handleMessage routes what 123 to the ad
 * handler, which fills the slider and type row, and 124 to the subject handler, which fills the
 * list adapter. A broadcast receiver lives from initData to onDestroy; it lets other screens
 * reload the list or mark one subject as voted up. Small listener classes in the package reach
 * back into fields such as mainActivity, activities, guideSubjects and screenSize.
 */
package com.calrefen.online.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.enumeration.AdType;
import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.client.model.message.ActivityRespBody;
import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.message.GuidSubjectRespBody;
import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.pojo.SubjectType;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.ProjectGoods;
import com.calrefen.online.R;
import com.calrefen.online.adapter.GuideSubjectAdapter;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.slideimage.BaseSlider;
import com.calrefen.online.slideimage.SliderLayout;
import com.calrefen.online.util.LayoutBounds;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.MyPullToRefreshListView;
import com.calrefen.online.widget.SlideShowView;

import java.util.List;

public class GuideListFragment extends BaseFragment2 implements View.OnClickListener {

    public static final String TAG = "HomeFragment";

    /**
     * Set in initData by casting the host. The host must be a BaseInteractActivity or the cast throws.
     */
    BaseInteractActivity mainActivity;

    private MyPullToRefreshListView pullList;
    private SliderLayout slider;
    private LinearLayout typeLayout;
    private TextView emptyTipView;

    /**
     * Holds the last non-empty ad list from the server and stays null until then.
     * ImageClickListener indexes into it, and ListRefreshListener reloads ads only while it is
     * null or empty.
     */
    List<ActivityBean> activities;

    /**
     * Starts as null. Each successful subject response replaces it, and GuideReceiver changes
     * single entries in place to record a vote.
     */
    List<GuideSubject> guideSubjects;
    List<SubjectType> subjectTypes;

    private DisplayImageOptions imageOptions;
    GuideSubjectAdapter guideAdapter;
    /**
     * Set to true whenever a subject load starts on visibility and cleared in handleSubjects.
     * Apart from that it is only logged in onResume.
     */
    private boolean isHttpPending = true;

    /**
     * Always 0, passed as the guide type in every subject request.
     */
    private int guideType = 0;

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mainActivity = (BaseInteractActivity) getActivity();

        // Registered on the host activity here and unregistered on the same activity in onDestroy;
        // the register and unregister calls must stay on the same context.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATA_GUID_DATA");
        mainActivity.registerReceiver(updateReceiver, intentFilter);

        // Screen bounds that HeaderTouchListener uses to keep a dragged view on screen.
        screenSize = new LayoutBounds(mainActivity);
        imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_guangguang_boy);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every time the page becomes visible, both requests are sent again. The empty tip is
            // hidden first so the list shows while loading.
            isHttpPending = true;
            setEmptyVisibility(View.GONE);
            loadAds();
            loadGuideSubjects(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("HomeFragment2 onResume isHttp = " + isHttpPending);
    }

    private RelativeLayout baseLayout;
    private ImageButton actionButton;
    /**
     * Hidden until a vote succeeds locally; onClick then shows it and fades it out.
     */
    ImageView upImage;
    LayoutBounds screenSize;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        pullList = (MyPullToRefreshListView) view.findViewById(R.id.pull_refresh_scrollview);
        upImage = (ImageView) view.findViewById(R.id.up_image);
        setupPullRefresh();
        Logger2.debug("=========================HomeFragment2 View refreshed ");

        View headView = inflater.inflate(R.layout.view_home_list_head, null);
        slider = (SliderLayout) headView.findViewById(R.id.slider);
        typeLayout = (LinearLayout) headView.findViewById(R.id.layout_type);

        ListView listView = pullList.getRefreshableView();
        // The header is added before the adapter is set below, because older ListView versions
        // reject addHeaderView after setAdapter.
        listView.addHeaderView(headView);
        baseLayout = (RelativeLayout) view.findViewById(R.id.rlay_base_layout);
        emptyTipView = (TextView) view.findViewById(R.id.empty_tip_content);
        emptyTipView.setOnClickListener(this);
        setEmptyVisibility(View.GONE);
        // guideSubjects may still be null here; handleSubjects later hands the real list to the
        // adapter through setSubjects.
        guideAdapter = new GuideSubjectAdapter(mainActivity, guideSubjects, this);
        pullList.setAdapter(guideAdapter);
        return view;
    }

    /**
     * Does nothing until createView has set emptyTipView, so it is safe to call from
     * setUserVisibleHint before the view exists. The tip and the list are shown one at a time:
     * VISIBLE hides the list, and any other value shows it.
     */
    private void setEmptyVisibility(int visiable) {
        if (emptyTipView != null) {
            emptyTipView.setVisibility(visiable);
            if (visiable == View.VISIBLE) {
                pullList.setVisibility(View.GONE);
            } else {
                pullList.setVisibility(View.VISIBLE);
            }
        }
    }

    View.OnTouchListener touchListener = new HeaderTouchListener(this);

    private void setupPullRefresh() {
        pullList.setPullLabel("\u6b63\u5728\u5237\u65b0...");
        pullList.setRefreshingLabel("\u6b63\u5728\u52a0\u8f7d...");
        pullList.setReleaseLabel("");

        pullList.setOnRefreshListener(new ListRefreshListener(this));
    }

    /**
     * 渲染主题分类栏目
     */
    private void renderSubjectTypes(LinearLayout rootLayout) {
        // With no subject types, the method returns before clearing, so the row keeps whatever it
        // showed before.
        if (subjectTypes == null || subjectTypes.size() <= 0) {
            return;
        }
        // The row is cleared before rebuilding; otherwise every ad response would append a second
        // copy of each entry.
        if (rootLayout.getChildCount() > 0) {
            rootLayout.removeAllViews();
        }
        for (int i = 0; i < subjectTypes.size(); i++) {
            SubjectType subjectType = subjectTypes.get(i);
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.view_guide_first_item, null);
            ImageView iconView = (ImageView) view.findViewById(R.id.guide_first_icon);
            TextView textView = (TextView) view.findViewById(R.id.item_text);
            // buildImageUrl on the host turns the logo path into the address that the image loader
            // fetches, using imageOptions.
            ImageLoader.getInstance().displayImage(mainActivity.buildImageUrl(subjectType.getLogoUrl()), iconView,
                    imageOptions);

            textView.setText(subjectType.getName());

            // Each entry gets its own listener that holds its own SubjectType, so a tap opens that
            // type's list.
            view.findViewById(R.id.layout_parent).setOnClickListener(new SubjectClickListener(this, subjectType));

            // Every entry gets weight 1.0, so the row's spare width is shared equally; with four
            // types, each gets a quarter of it.
            LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            rootLayout.addView(view, layParams);
        }
    }

    /**
     * Only GuideReceiver passes true to show a loading message. Every call sends the same Page(0,
     * 15), so a pull from the end sends the same request as a pull from the start.
     */
    void loadGuideSubjects(boolean isFromMainActivity) {
        if (isFromMainActivity) {
            mainActivity.showLoadingMessage(null);

        }
        ServiceFactory.getGuidSubjectService().asyncObtainGuidSubject(mainActivity.userId, guideType,
                new Page(0, 15), new GuideSubjectCallBack(this));
    }

    /**
     * Shows a loading message that only handleSubjects dismisses, so the spinner lasts until the
     * subject result arrives, not the ad result.
     */
    final void loadAds() {
        mainActivity.showLoadingMessage(null);
        ServiceFactory.getActivityService().asyncObtainAdinfo(AdType.AdTypes.HOME.getValue(), new ActivityCallBack(this));
    }

    @Override
    protected void handleMessage(Message msg) {
        // Codes other than 123 and 124 are left to the base class alone.
        super.handleMessage(msg);
        switch (msg.what) {
        case 123:
            handleActivities(msg);
            break;
        case 124:
            handleSubjects(msg);
            break;
        }
    }

    private void handleActivities(Message msg) {
        ActivityResp resp = (ActivityResp) msg.obj;
        if (resp != null) {
            ActivityRespBody body = resp.getBody();
            // body is checked for null before isStatusOk is asked about it.
            if (body != null && mainActivity.isStatusOk(body)) {
                activities = body.getActivities();
                // The slider is set up only when ads exist. An empty list keeps the old slides,
                // and each slide then stays for 4000 ms.
                if (activities != null && activities.size() > 0) {
                    slider.setItems(activities, sliderClickListener);
                    slider.setPresetTransformer(SliderLayout.Transformer.Tablet);
                    slider.setPresetIndicator(SliderLayout.PresetIndicator.Center_Bottom);
                    slider.setDuration(4000L);
                }
                // Subject types come in the ad response body and are rendered even when the ad
                // list is empty.
                subjectTypes = body.getSubjectTypes();
                renderSubjectTypes(typeLayout);
            }
        }
    }

    /**
     * 处理导购主题结果
     * 
     * @param msg
     */
    private void handleSubjects(Message msg) {
        // Ends the load whatever the outcome: it clears the pending flag, dismisses the loading
        // message shown by loadAds or loadGuideSubjects, and stops the pull-to-refresh spinner.
        isHttpPending = false;
        mainActivity.dismissLoading();
        pullList.onRefreshComplete();
        GuidSubjectResp resp = (GuidSubjectResp) msg.obj;
        // A null response is treated as a failed request; any non-null response hides the empty
        // tip, even one with an error status.
        if (resp != null) {
            setEmptyVisibility(View.GONE);
            GuidSubjectRespBody body = resp.getBody();
            if (mainActivity.isStatusOk(body)) {
                guideSubjects = body.getGuideSubjects();
                guideAdapter.setSubjects(guideSubjects);
            }
        } else {
            // On failure with subjects already on screen, the list stays and a toast explains the
            // problem. With nothing shown, the empty tip appears, and tapping it retries through
            // onClick.
            if ((guideSubjects != null && guideSubjects.size() > 0)) {
                ToastUtil.show(mainActivity, getString(R.string.toast_http_not_connect));
                setEmptyVisibility(View.GONE);
            } else {
                setEmptyVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passed to slider.setItems in handleActivities; it opens the ad carried by the tapped slide.
     */
    private BaseSlider.OnSliderClickListener sliderClickListener = new SliderClickListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Retry from the empty tip: both requests are sent again and the list is shown while they
        // load.
        case R.id.empty_tip_content:
            loadAds();
            loadGuideSubjects(false);
            setEmptyVisibility(View.GONE);
            break;
        case R.id.tv_item_up_count:
            // A userId of 0 or below sends the user to login; the break leaves the switch without
            // voting.
            if (mainActivity.userId <= 0) {
                mainActivity.goToLogin();
                break;
            }
            Object tag = v.getTag();
            // The view must carry an Integer tag holding the subject's adapter position; without
            // one, the tap is ignored.
            if (tag != null && tag instanceof Integer) {
                int pos = (Integer) tag;
                GuideSubject subject = guideAdapter.getSubject(pos);
                if (subject.isUp()) {
                    ToastUtil.show(mainActivity, getString(R.string.toast_had_up));
                } else {
                    // The local list is not changed here. GuideReceiver adds one praise and marks
                    // the subject as voted when ACTION_UPDATA_GUID_DATA arrives with this
                    // position.
                    mainActivity.requestGuideSubjectUp(pos, subject.getId());
                    upImage.setVisibility(View.VISIBLE);
                    // The animation fades upImage from fully opaque to transparent over 2000 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(upImage, "alpha", 1.0F, 0.0F);// 由1到0
                    objectAnimator.setDuration(2000L);// 2秒
                    objectAnimator.start();
                    objectAnimator.addListener(new HideOnAnimationEndListener(this));
                }
            }
            break;
        }
    }

    /**
     * 打开主题详情
     * 
     * @param subject
     */
    private void openSubject(GuideSubject subject) {
        // Opens ProjectGoods with the whole subject passed under the key guide_subject.
        Intent intent = new Intent(mainActivity, ProjectGoods.class);
        intent.putExtra("guide_subject", subject);
        startActivity(intent);
    }

    private SlideShowView.ItemClickListener clickListener = new ImageClickListener(this);

    private BroadcastReceiver updateReceiver = new GuideReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver in initData, so the receiver does not outlive the fragment.
        mainActivity.unregisterReceiver(updateReceiver);
    }
}
