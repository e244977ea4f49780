/*
 * Home page that shows an ad slideshow above a grid of goods inside a pull-to-refresh scroll view.
 * Becoming visible, tapping the empty tip, or pulling starts the async ad and goods requests.
 * Their callbacks post what 123 and 124 to the handler, which fills the slideshow or the goods
 * adapter. An empty tip replaces the content only when a goods request fails and nothing was
 * loaded before.
 */
package com.calrefen.online.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixtelin.client.model.enumeration.AdType;
import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.client.model.message.ActivityRespBody;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.message.GoodsRespBody;
import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.R;
import com.calrefen.online.adapter.GoodsAdapter2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.MyGridView;
import com.calrefen.online.widget.SlideShowView;

import java.util.List;

/**
 * 首页：活动
 *
 */
public class HomeFragment extends BaseFragment2 implements View.OnClickListener {

    public static final String TAG = "HomeFragment";

    private PullToRefreshScrollView refreshScrollView;
    private SlideShowView slideShowView;
    private MyGridView goodsGridView;
    private TextView emptyTipView;

    /**
     * Last non-empty ad list. HomeImageClickListener indexes into it, and HomeRefreshListener
     * reloads ads only while it is null or empty.
     */
    List<ActivityBean> activities;
    /**
     * Starts as null and is replaced by each successful goods response. It is also used to decide
     * between a toast and the empty tip on failure.
     */
    List<Goods> goods;

    private GoodsAdapter2 goodsAdapter;

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, both requests are sent again and the content is
        // shown while they load.
        if (isVisibleToUser) {
            setEmptyVisibility(View.GONE);
            loadAds();
            loadGoods();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_index, null);
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        setupPullRefresh();
        slideShowView = (SlideShowView) view.findViewById(R.id.ms_ad_scroll);
        emptyTipView = (TextView) view.findViewById(R.id.empty_tip_content);
        emptyTipView.setOnClickListener(this);
        setEmptyVisibility(View.GONE);
        goodsGridView = (MyGridView) view.findViewById(R.id.gv_custommer_works);
        // goods is usually still null here; handleGoods gives the adapter the real list later
        // through setGoods.
        goodsAdapter = new GoodsAdapter2(activity, goods);
        goodsGridView.setAdapter(goodsAdapter);
        return view;
    }

    /**
     * Does nothing until createView has set emptyTipView, so it can be called before the view
     * exists. Showing the tip hides the scroll view, and any other value shows it again.
     */
    private void setEmptyVisibility(int visiable) {
        if (emptyTipView != null) {
            emptyTipView.setVisibility(visiable);
            if (visiable == View.VISIBLE) {
                refreshScrollView.setVisibility(View.GONE);
            } else {
                refreshScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupPullRefresh() {
        refreshScrollView.setPullLabel("\u6b63\u5728\u5237\u65b0...");
        refreshScrollView.setRefreshingLabel("\u6b63\u5728\u52a0\u8f7d...");
        refreshScrollView.setReleaseLabel("");

        refreshScrollView.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    final void loadGoods() {

        // Sends no loading message of its own and no paging arguments; the two nulls go through
        // unchanged.
        ServiceFactory.getGoodsService().asyncObtainGoods(GoodsType.QueryType.HOME_GOODS, null, null, new GoodsCallBack2(this));
    }

    final void loadAds() {
        // The loading message shown here is dismissed only in handleGoods, so it lasts until the
        // goods result arrives.
        activity.showLoadingMessage(null);
        ServiceFactory.getActivityService().asyncObtainAdinfo(AdType.AdTypes.HOME.getValue(), new ActivityCallBack2(this));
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
            handleGoods(msg);
            break;
        }
    }

    private void handleActivities(Message msg) {
        ActivityResp resp = (ActivityResp) msg.obj;
        if (resp != null) {
            ActivityRespBody body = resp.getBody();
            if (body != null && activity.isStatusOk(body)) {
                List<ActivityBean> list = body.getActivities();
                // A missing or empty ad list leaves the slideshow and activities as they were.
                if (list != null && list.size() > 0) {
                    activities = list;
                    slideShowView.setItems(activities, slideClickListener);
                }
            }
        }
    }

    private void handleGoods(Message msg) {
        // Ends the load whatever the outcome: it dismisses the loading message and stops the pull
        // spinner before the response is examined.
        activity.dismissLoading();
        refreshScrollView.onRefreshComplete();
        GoodsResp resp = (GoodsResp) msg.obj;
        // A null response counts as a failed request; any non-null response hides the empty tip.
        if (resp != null) {
            setEmptyVisibility(View.GONE);
            GoodsRespBody body = resp.getBody();
            if (body != null && activity.isStatusOk(body)) {
                goods = body.getGoods();
                goodsAdapter.setGoods(goods);
            }
        } else {
            // Unlike the guide list, loaded ads alone are enough to keep the content and show a
            // toast. The empty tip appears only when neither goods nor ads have ever loaded.
            if ((goods != null && goods.size() > 0) || (activities != null && activities.size() > 0)) {
                ToastUtil.show(activity, getString(R.string.toast_http_not_connect));
                setEmptyVisibility(View.GONE);
            } else {
                setEmptyVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passed to slideShowView.setItems; it opens the ad at the tapped index.
     */
    private SlideShowView.ItemClickListener slideClickListener = new HomeImageClickListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Retry from the empty tip: both requests are sent again and the content is shown while
        // they load.
        case R.id.empty_tip_content:
            loadAds();
            loadGoods();
            setEmptyVisibility(View.GONE);
            break;

        default:
            break;
        }
    }
}
