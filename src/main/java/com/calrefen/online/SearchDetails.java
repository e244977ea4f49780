/*
 * Shows a paged grid of goods matching the keyword from the intent, ten per page. pageIndex is
 * shared state: loadGoods turns it into a request offset, and onGoodsLoaded uses it to replace or
 * append results and rolls it back when a later page fails or comes back empty. The
 * pull-to-refresh listener is given this activity. A click opens an item detail or GoodsDetail,
 * and the search button starts again from page 0 with the new text.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixtelin.client.model.message.SearchResp;
import com.ixtelin.client.model.message.SearchRespBody;
import com.ixtelin.client.model.pojo.GoodsBean;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.GoodsBeanAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.local.DatabaseHelper;
import com.calrefen.online.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private PullToRefreshGridView resultGrid;
    private GoodsBeanAdapter goodsAdapter;
    private String keywords;
    private EditText keywordInput;
    private TextView emptyTip;
    private LinearLayout emptyLayout;
    private List<GoodsBean> goodsList;
    private Page page;
    /**
     * A zero-based page number; loadGoods multiplies it by 10. In this class it is only reset to 0
     * or decremented.
     */
    int pageIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_detail);
        initData();
        initViews();
        loadGoods(true);
    }

    private void initData() {
        keywords = getIntent().getStringExtra("keywords");
    }
    /**
     * 初始化界面控件
     */
    private void initViews() {
        keywordInput = (EditText) findViewById(R.id.tv_title);
        resultGrid = (PullToRefreshGridView) findViewById(R.id.gv_custommer_works);
        // goodsList is still null here; the adapter gets data later through setBeans.
        goodsAdapter = new GoodsBeanAdapter(this, goodsList);
        resultGrid.setAdapter(goodsAdapter);
        resultGrid.setOnItemClickListener(this);
        
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        emptyTip = (TextView) findViewById(R.id.empty_tip_content);
        setEmptyVisibility(View.GONE);
        keywordInput.setText(keywords);
        setupPullRefresh();
    }

    /**
     * 设置下拉刷新
     */
    private void setupPullRefresh() {
        resultGrid.setPullLabel("正在刷新...");
        resultGrid.setRefreshingLabel("正在加载...");
        resultGrid.setReleaseLabel("");
        resultGrid.setOnRefreshListener(new SearchRefreshListener(this));
    }

    /**
     * 根据返回结果集判断无数据是否显示空布局
     */
    private void setEmptyVisibility(int visibility){
        emptyLayout.setVisibility(visibility);
        if(visibility == View.VISIBLE){
            resultGrid.setVisibility(View.GONE);
        }else{
            resultGrid.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 请求搜索结果列表
     * @param isFirst
     */
    void loadGoods(boolean isFirst) {
        // The first call creates Page(0, 10). Later calls reuse that page and set its index to
        // pageIndex * 10, so pageIndex 2 asks from index 20.
        if (page != null) {
            page.setIndex(pageIndex * 10);
        } else {
            page = new Page(0, 10);
        }
        // The loading dialog appears only when isFirst is true.
        if (isFirst) {
            showLoadingMessage(null);
        }
        ServiceFactory.getSearchService().asyncObtainSearch(keywords, page, new SearchDetailsCallBack(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766624:
            onGoodsLoaded(msg);
            break;

        default:
            break;
        }
        return super.handleMessage(msg);
    }
    /**
     * Page 0 replaces the list, so a null or empty first page shows the empty layout. Later pages
     * append. An empty later page keeps the current grid and shows a toast only if something is
     * already listed. A later page that comes back empty or fails is asked for again on the next
     * pull.
     */
    private void onGoodsLoaded(Message msg) {
        dismissLoading();
        // Called on every response, whatever the outcome, so the pull indicator always stops.
        resultGrid.onRefreshComplete();
        SearchResp resp = (SearchResp) msg.obj;
        if (resp != null) {
            SearchRespBody body = resp.getBody();
            if (isStatusOk(body)) {
                List<GoodsBean> datas = body.getGoods();
                if (pageIndex == 0) {
                    // Page 0 takes the returned list as is, and it may be null; the check below
                    // then shows the empty layout.
                    goodsList = datas;
                } else {
                    if (datas != null && datas.size() > 0) {
                        if (goodsList == null) {
                            goodsList = new ArrayList<GoodsBean>();
                        }
                        goodsList.addAll(datas);
                    } else if (goodsList != null && goodsList.size() > 0) {
                        ToastUtil.show(this, getString(R.string.toast_no_more_similar_goods));
                        // Rolling back means the next pull asks for the same page again.
                        pageIndex -= 1;
                        return;
                    } else {
                        pageIndex -= 1;
                        return;
                    }

                }
                if (goodsList != null && goodsList.size() > 0) {
                    setEmptyVisibility(View.GONE);
                    goodsAdapter.setBeans(goodsList);
                } else {
                    setEmptyVisibility(View.VISIBLE);
                    return;
                }
                
            } else {
                // A failing status rolls back a later page and shows the empty layout, which hides
                // the grid even when earlier pages were listed.
                if (pageIndex > 0) {
                    pageIndex -= 1;
                }
                setEmptyVisibility(View.VISIBLE);
            }
        } else {
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            setEmptyVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsBean bean = goodsAdapter.getBean(position);
        if (bean != null) {
            // Goods of type 1 open item detail with the item id parsed as a long, so getItemId
            // must hold a number, and getGoodsType must be non-null.
            if (bean.getGoodsType().longValue() == 1L) {
            showItemDetail(Long.parseLong(bean.getItemId()), bean.getItemType());
        } else {
            Intent intent = new Intent(this, GoodsDetail.class);
            intent.putExtra("goods_id", bean.getId());
            startActivity(intent);
        }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_back:
            finish();
            break;
        case R.id.bt_search:
            // Resetting pageIndex and goodsList makes the response replace the grid. The existing
            // page object is kept, so loadGoods sets its index back to 0.
            keywords = keywordInput.getText().toString();
            pageIndex = 0;
            goodsList = null;
            loadGoods(true);
            // The keyword is written to DatabaseHelper right away, after the request has been
            // sent.
            DatabaseHelper.getInstance(this).addKeyword(keywords);
            break;
        default:
            break;
        }
    }
}
