/*
 * Shows a paged, pull-to-refresh list of guide subjects, each row with a like button. Becoming
 * visible, a broadcast through GuideSubjectReceiver, a pull through PullRefreshListener, or a tap
 * on the empty tip sets pageIndex and calls loadPage. loadPage marks loading and requests ten
 * items per page, handing the service a GuideSubjectCallBack2. The reply returns as a message to
 * handleResponse, which clears loading, replaces or extends subjects and refreshes the adapter.
 * pageIndex is advanced before a load-more request and stepped back when that page fails or comes
 * back empty.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.message.GuidSubjectRespBody;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.GuideGoodsActivity;
import com.calrefen.online.R;
import com.calrefen.online.adapter.GuideSubjectAdapter;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.SlideShowView;

import java.util.ArrayList;
import java.util.List;

public class GuideSubjectFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = "HomeFragment";
    private PullToRefreshListView listView;
    /**
     * The host activity, set in initData and used for loading dialogs, login state, receiver
     * registration and like requests.
     */
    private BaseInteractActivity activity3;
    private SlideShowView slideShow;
    GuideSubjectAdapter adapter;
    /**
     * Package-private so GuideSubjectReceiver can update a liked subject in place; it stays null
     * until a page with subjects arrives.
     */
    List<GuideSubject> subjects;
    private TextView emptyTip;
    /**
     * Created by the first loadPage and reused afterwards, with only its index changed.
     */
    private Page page;
    /**
     * Set by loadPage and cleared in handleResponse; only setUserVisibleHint checks it, while
     * pulls and the empty-tip tap do not.
     */
    boolean loading = false;
    /**
     * Zero-based page number: PullRefreshListener increments it for load-more and resets it to 0
     * on pull-down, and loadPage turns it into the index pageIndex * 10.
     */
    int pageIndex = 0;

    private ImageView upImage;

    private BroadcastReceiver receiver = new GuideSubjectReceiver(this);

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host activity must be a BaseInteractActivity, or this cast throws a
        // ClassCastException.
        activity3 = (BaseInteractActivity) getActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATA_GUID_DATA");
        intentFilter.addAction("ACTION_GUIDE_FRAGMENT_VISIBY");
        activity3.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.debug("setUserVisibleHint ShoppingStrategyFragment = " + isVisibleToUser);
        // A visible hint that finds no request pending restarts from page 0, so the list is
        // replaced when the reply arrives.
        if (isVisibleToUser && !loading) {
            setEmptyVisibility(View.GONE);
            pageIndex = 0;
            loadPage(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("ShoppingStrategyFragment onResume ");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_strategy, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_scrollview);
        upImage = (ImageView) view.findViewById(R.id.up_image);
        emptyTip = (TextView) view.findViewById(R.id.empty_tip_content);
        emptyTip.setOnClickListener(this);
        setEmptyVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        slideShow = (SlideShowView) view.findViewById(R.id.ms_ad_scroll);
        setupPullRefresh();
        // subjects may still be null here; onClick expects tv_item_up_count views that carry their
        // row index as an Integer tag.
        adapter = new GuideSubjectAdapter(activity3, subjects, this);
        listView.setAdapter(adapter);
    }

    /**
     * Does nothing before initViews has set emptyTip; afterwards the list is visible exactly when
     * the tip is hidden.
     */
    private void setEmptyVisibility(int visibility) {
        if (emptyTip != null) {
            emptyTip.setVisibility(visibility);
            if(visibility == View.VISIBLE){
                this.listView.setVisibility(View.GONE);
            }else{
                this.listView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupPullRefresh() {
        listView.setPullLabel("正在刷新...");
        listView.setRefreshingLabel("正在加载...");
        listView.setReleaseLabel("");
        // Both pull directions call loadPage without the loading dialog, relying on the pull
        // indicator instead.
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    void loadPage(boolean showLoading) {
        loading = true;
        if (showLoading) {
            activity3.showLoadingMessage(null);
        }
        // The first call creates Page(0, 10); later calls only move its index to pageIndex * 10,
        // so pageIndex 2 gives index 20.
        if (page == null) {
            page = new Page(0, 10);
        } else {
            page.setIndex(pageIndex * 10);
        }
        Logger2.debug("getData mGoodsPage = " + page);
        // The reply comes back through GuideSubjectCallBack2 as message 126.
        ServiceFactory.getGuidSubjectService().asyncObtainGuidSubject(activity3.userId, 0, page, new GuideSubjectCallBack2(this));
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 126:
                handleResponse(msg);
                break;
            // Posted by onClick 2000 ms after a like, once the fade has run, to hide the like
            // image.
            case 133:
                upImage.setVisibility(View.GONE);
                break;
        }
    }

    private void handleResponse(Message msg) {
        loading = false;
        activity3.dismissLoading();
        // Ends the pull indicator for every reply, successful or not, because pulls start requests
        // too.
        listView.onRefreshComplete();
        GuidSubjectResp result = (GuidSubjectResp) msg.obj;
        if (result != null) {
            setEmptyVisibility(View.GONE);
            GuidSubjectRespBody body = result.getBody();
            if (activity3.isStatusOk(body)) {
                // Page 0 replaces the list and later pages append to it. An empty later page keeps
                // the list, toasts only if something is shown, skips the adapter update and is
                // asked for again on the next pull, as is a failed one.
                if (pageIndex == 0) {
                    // Page 0 takes the body's list as is, even null or empty, and the adapter
                    // receives it unchanged.
                    subjects = body.getGuideSubjects();
                } else {
                    if (body.getGuideSubjects() != null && body.getGuideSubjects().size() > 0) {
                        if (subjects == null) {
                            subjects = new ArrayList<GuideSubject>();
                        }
                        subjects.addAll(body.getGuideSubjects());
                    } else {
                        if (subjects != null && subjects.size() > 0) {
                            ToastUtil.show(activity3, getString(R.string.toast_no_more_similar_goods));
                        }
                        pageIndex -= 1;
                        return;
                    }
                }
                adapter.setSubjects(subjects);
            } else if (pageIndex > 0) {
                // A rejected status keeps the current list and, for a load-more, steps pageIndex
                // back so the next pull asks for the same page.
                pageIndex -= 1;
            }
        } else {
            // A null reply steps a load-more page back; the empty tip appears only when nothing is
            // loaded, otherwise a toast appears and the list stays.
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            if (subjects != null && subjects.size() > 0) {
                ToastUtil.show(activity3, getString(R.string.toast_http_not_connect));
                setEmptyVisibility(View.GONE);
            } else {
                setEmptyVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity3, GuideGoodsActivity.class);
        // Item positions count one leading header row, so the adapter index is position - 1. The
        // receiver marks that index when the subject is liked there.
        intent.putExtra("position", position-1);
        intent.putExtra("guide_subject", adapter.getSubject(position-1));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_tip_content:
                // The empty-tip tap restarts from page 0 with the loading dialog and does not
                // check loading.
                pageIndex = 0;
                loadPage(true);
                setEmptyVisibility(View.GONE);
                break;
            case R.id.tv_item_up_count:
                // Liking needs a signed-in user; a userId of 0 or less opens login instead.
                if (activity3.userId <= 0) {
                    activity3.goToLogin();
                    break;
                }
                Object tag = v.getTag();
                // Views without an Integer tag are ignored.
                if (tag != null && tag instanceof Integer) {
                    int pos = (Integer) tag;
                    GuideSubject subject = adapter.getSubject(pos);
                    // An already-liked subject only gets a toast; otherwise the like is requested
                    // through the activity and the up image fades out over 2000 ms.
                    if (subject.isUp()) {
                        ToastUtil.show(activity3, getString(R.string.toast_had_up));
                        break;
                    }
                    // This method leaves the subject's praise count and liked flag alone;
                    // GuideSubjectReceiver updates both on ACTION_UPDATA_GUID_DATA.
                    activity3.requestGuideSubjectUp(pos, subject.getId());
                    upImage.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(2000);
                    animation.setFillAfter(true);
                    upImage.startAnimation(animation);
                    // The 2000 ms delay equals the animation length, so message 133 hides upImage
                    // after the fade; setFillAfter keeps it transparent until then.
                    Message msg = Message.obtain();
                    msg.what = 133;
                    msg.arg1 = pos;
                    handler.sendMessageDelayed(msg, 2000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activity3 is assigned in initData, so that method must have run before this unregisters
        // the receiver.
        activity3.unregisterReceiver(receiver);
    }
}
