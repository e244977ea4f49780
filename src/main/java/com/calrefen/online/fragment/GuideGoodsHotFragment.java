/*
 * Shows a grid of hot guide goods, requested when the fragment becomes visible and no request is
 * pending. setUserVisibleHint(true) can be reached directly, through GuideGoodsHotReceiver, or
 * through message 134 with arg1 1. It calls loadHotGoods, which sets loading and passes a new
 * GuideGoodsHotCallBack to the service. The reply comes back through handleMessage to
 * handleResponse, which clears loading and either fills the adapter or shows the empty tip. The
 * grid and the empty tip exclude each other and are switched only through setEmptyVisibility.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixtelin.client.model.message.GuideGoodsHotResp;
import com.ixtelin.client.model.message.GuideGoodsHotRespBody;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.R;
import com.calrefen.online.adapter.SearchDetailsAdapter;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

public class GuideGoodsHotFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = "HomeFragment";
    private PullToRefreshGridView gridView;
    private List<GuideGoods> goods;
    private SearchDetailsAdapter adapter;
    private TextView emptyTip;
    /**
     * Set by loadHotGoods and cleared only in handleResponse; setUserVisibleHint checks it so a
     * second visible hint sends no second request while one is pending.
     */
    boolean loading = false;
    /**
     * Registered in initData and unregistered in onDestroy; it calls setUserVisibleHint on this
     * fragment.
     */
    private BroadcastReceiver receiver = new GuideGoodsHotReceiver(this);

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GUIDE_FRAGMENT_VISIBY");
        // The action string must match the one GuideGoodsHotReceiver compares against, or
        // broadcasts are delivered but ignored.
        activity.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger2.debug("setUserVisibleHint ShoppingHotFragment = " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Calls with false, or while loading is true, only record the hint; two visible hints
        // before a reply therefore send one request.
        if (isVisibleToUser && !loading) {
            setEmptyVisibility(View.GONE);
            loadHotGoods();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_hot, null);
        gridView = (PullToRefreshGridView) view.findViewById(R.id.gv_custommer_works);
        // Pull gestures are disabled, so this grid reloads only through visibility or a tap on the
        // empty tip.
        gridView.setMode(PullToRefreshBase.Mode.DISABLED);
        // goods may still be null at this point; data reaches the adapter later through
        // adapter.setGoods.
        adapter = new SearchDetailsAdapter(activity, goods);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        emptyTip = (TextView) view.findViewById(R.id.empty_tip_content);
        emptyTip.setOnClickListener(this);
        setEmptyVisibility(View.GONE);
        return view;
    }

    /**
     * Does nothing until createView has set emptyTip, so early calls from setUserVisibleHint touch
     * no views; afterwards the grid is visible exactly when the tip is hidden.
     */
    private void setEmptyVisibility(int visibility) {
        if (emptyTip != null) {
            emptyTip.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadHotGoods() {
        loading = true;
        activity.showLoadingMessage(null);
        ServiceFactory.getGuideGoodsHotService().asyncObtainGuideGoodsHot(new GuideGoodsHotCallBack(this));
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 554766711:
                handleResponse(msg);
                break;
            // Message 134 with arg1 equal to 1 is handled like becoming visible, so it too loads
            // only when no request is pending.
            case 134:
                if (msg.arg1 == 1) {
                    setUserVisibleHint(true);
                }
                break;
        }
    }

    private void handleResponse(Message msg) {
        // Cleared before anything else, so every reply, including a failure, allows the next load.
        loading = false;
        activity.dismissLoading();
        GuideGoodsHotResp resp = (GuideGoodsHotResp) msg.obj;
        if (resp != null) {
            setEmptyVisibility(View.GONE);
            GuideGoodsHotRespBody body = resp.getBody();
            // When the status check fails, nothing else changes: the grid keeps its old items and
            // no message is shown.
            if (activity.isStatusOk(body)) {
                // The field is replaced even when the new list is empty; in that case the adapter
                // is not updated and the empty-search text is shown instead.
                goods = body.getGuideGoods();
                if (goods != null && goods.size() > 0) {
                    setEmptyVisibility(View.GONE);
                    adapter.setGoods(goods);
                } else {
                    emptyTip.setText(R.string.empty_search_tip);
                    setEmptyVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null reply counts as a connection failure: with items already loaded the grid
            // stays and a toast appears, otherwise the tip shows the not-connected text and can be
            // tapped to retry.
            if (goods != null && goods.size() > 0) {
                ToastUtil.show(activity, getString(R.string.toast_http_not_connect));
                setEmptyVisibility(View.GONE);
            } else {
                emptyTip.setText(R.string.empty_http_not_connect);
                setEmptyVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_tip_content:
                // Unlike setUserVisibleHint, this path does not check loading before requesting.
                loadHotGoods();
                setEmptyVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item only shows the cannot-buy toast; otherwise the item id string must parse as
        // a long, or Long.parseLong throws NumberFormatException.
        GuideGoods goods = adapter.getGoodsAt(position);
        if(goods == null){
            ToastUtil.show(activity, getString(R.string.toast_can_not_buy_now));
        }else{
            activity.showItemDetail(Long.parseLong(goods.getItemId()),goods.getItemType() );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(receiver);
    }
}
