/*
 * Grid of goods similar to a style id, loaded page by page, that opens a detail screen on tap.
 * initData reads the style id from the arguments and starts the first load. GoodsCallBack posts
 * each response to the handler, and handleMessage passes it to handleGoodsResponse, which replaces
 * or extends goodsList and switches between the grid and an empty tip. pageIndex is shared with
 * GoodsRefreshListener, which sets it before calling loadGoods, and the response handler rolls it
 * back when a later page fails or comes back empty.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.message.GoodsRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.GoodsDetail;
import com.calrefen.online.R;
import com.calrefen.online.adapter.GoodsAdapter;
import com.calrefen.online.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SimilarGoodsFragment extends
        BaseFragment2 implements AdapterView.OnItemClickListener {

    /**
     * Package-private so that GoodsRefreshListener can move it; the index requested is pageIndex *
     * 10.
     */
    int pageIndex = 0;
    private PullToRefreshGridView gridView;
    private List<Goods> goodsList;
    private GoodsAdapter goodsAdapter;
    private int styleId;
    private TextView emptyTipView;
    private Page page;

    public static SimilarGoodsFragment newInstance(int styleId) {
        SimilarGoodsFragment f = new SimilarGoodsFragment();
        Bundle aBundle = new Bundle();
        // initData reads this key back; after recreation, the value comes from the saved state
        // that BaseFragment2 writes.
        aBundle.putInt("stylefirst_id", styleId);
        f.setArguments(aBundle);
        return f;
    }

    @Override
    protected String getLogTag() {
       // Returning null makes the base class log under its default tag.
       return null;
    }

    @Override
    protected void initData(Bundle bundle) {
        styleId = bundle.getInt("stylefirst_id");
        // The first request starts here, from onCreate, with the loading indicator shown.
        loadGoods(true);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle bundle) {

        View view = inflater.inflate(
                R.layout.fragment_shopping_hot, null);

        gridView = (PullToRefreshGridView) view
                .findViewById(R.id.gv_custommer_works);

        // handleGoodsResponse later hands loaded goods to this adapter through setGoods.
        goodsAdapter = new GoodsAdapter(activity, goodsList);
        gridView.setAdapter(goodsAdapter);
        emptyTipView = (TextView) view.findViewById(R.id.empty_tip_content);
        // The grid shows and the tip stays hidden until a response leaves nothing loaded.
        updateEmptyView(View.GONE);
        gridView.setOnItemClickListener(this);
        initRefreshView();
        return view;
    }

    /**
     * The tip and the grid are kept opposite: VISIBLE for the tip hides the grid, and any other
     * value shows the grid.
     */
    private void updateEmptyView(int visibility) {
        emptyTipView.setVisibility(visibility);
        if(visibility == View.VISIBLE) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshView() {
        // 下拉相关
        gridView.setPullLabel("正在刷新...");
        gridView.setRefreshingLabel("正在加载...");
        gridView.setReleaseLabel("");

        // Set a listener to be invoked when the list should be refreshed.
        gridView.setOnRefreshListener(new GoodsRefreshListener(this));

    }

    void loadGoods(boolean showLoading){
        if(showLoading) {
            activity.showLoading(null, -1);
        }
        if (page == null) {
            page = new Page(0, 10);
        } else {
            // For example, pageIndex 3 asks from index 30; the first call uses the Page created
            // with index 0 instead.
            page.setIndex(pageIndex * 10);
        }
        // The response comes back through GoodsCallBack, which posts it to this fragment's
        // handler.
        ServiceFactory.getGoodsService().asyncObtainGoods(0, 0, styleId,
                GoodsType.QueryType.SIMILAR_GOODS, null, page,
                new GoodsCallBack(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity,
                GoodsDetail.class);
        // The id is looked up in the adapter by grid position and passed to GoodsDetail under the
        // goods_id extra.
        intent.putExtra("goods_id", goodsAdapter.getGoodsId(position));
        startActivity(intent);
    }


    @Override
    protected void handleMessage(Message msg) {

        switch (msg.what) {
            case 554766643:
                handleGoodsResponse(msg);
                break;

            default:
                break;
        }

        // The base handleMessage is empty, so this call adds nothing after the switch.
        super.handleMessage(msg);
    }

    private void handleGoodsResponse(Message msg) {
        // 刷新完成
        activity.dismissLoading();
        gridView.onRefreshComplete();

        GoodsResp resp = (GoodsResp) msg.obj;
        if (resp != null) {
            GoodsRespBody body = resp.getBody();

            // A null body is treated like a failed status.
            if (body != null && activity.isStatusOk(body)) {
                List<Goods> goods = body.getGoods();
                // Page 0 replaces the list outright, even with null or empty goods, and in that
                // case the empty tip shows below.
                if (pageIndex == 0) {
                    goodsList = goods;
                } else if (goods == null || goods.size() <= 0) {
                    if(goodsList != null && goodsList.size() > 0) {
                        ToastUtil.show(activity, getString(R.string.toast_no_more_similar_goods));
                    }
                    // The next pull asks for this page again.
                    pageIndex -= 1;
                    return;
                } else {
                    if (goodsList == null) {
                        goodsList = new ArrayList<Goods>();
                    }
                    // Later pages are appended at the end, unlike the feedback list, which grows
                    // at the front.
                    goodsList.addAll(goods);
                }
            } else if (pageIndex > 0) {
                // A failed status rolls back a later page, while page 0 stays at 0.
                pageIndex -= 1;
            }
        } else if (pageIndex > 0) {
            pageIndex -= 1;
        }
        // This is also reached for a null or failed response, whose later page is asked for again
        // on the next pull. The current list stays, and the tip appears only if nothing has been
        // loaded.
        if (goodsList == null || goodsList.size() <= 0) {
            updateEmptyView(View.VISIBLE);
        } else {
            updateEmptyView(View.GONE);
            // The adapter receives the list only when it is non-empty; an empty list only swaps
            // the grid for the tip.
            goodsAdapter.setGoods(goodsList);
        }

    }
}
