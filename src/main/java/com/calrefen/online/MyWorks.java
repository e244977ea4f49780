/*
 * Shows the goods returned for the current user by the USER_COLLECTION_GOODS query. Tapping a row
 * opens a detail screen, and other methods open an editor or delete an entry. Loading and deleting
 * go through posted ServiceRequest events (4128 and 4112); dispatchEvent turns these into service
 * calls, and the results reach handleMessage as messages. goods is reloaded on every onResume. The
 * up, share and comment callbacks from BaseInteractActivity change counters on its entries in
 * place and then refresh the adapter.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.GoodsDelResp;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.message.GoodsRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.WorksAdapter;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

public class MyWorks extends BaseInteractActivity implements
        AdapterView.OnItemClickListener {
    private WorksAdapter adapter;
    /**
     * Null until the first OK response. After that, every OK response replaces it, even when the
     * new list is null or empty.
     */
    private List<Goods> goods;
    private ListView listView;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works);
        setTitleWithBack(getString(R.string.me_works), R.drawable.icon_back);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestWorks();
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.gv_custommer_works);
        adapter = new WorksAdapter(this, goods);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        emptyTipText = (TextView)findViewById(R.id.empty_tip_content);
        // The layout is shared with MyShoppingCart, so the empty tip for this screen is set here.
        emptyTipText.setText(R.string.empty_my_works_tip);
        emptyLayout = (LinearLayout)findViewById(R.id.layout_empty);
        setEmptyVisibility(View.GONE);
    }

    private void setEmptyVisibility(int visibility) {
        emptyLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event 4128 is routed by dispatchEvent to requestWorksFromServer, and onWorksLoaded
     * dismisses the loading message.
     */
    public void requestWorks() {
        showLoadingMessage(null);
        postEvent(new ServiceRequest(4128));
    }

    private void requestWorksFromServer() {
        // The response is handled in onWorksLoaded through message 554766647.
        ServiceFactory.getGoodsService().asyncObtainGoods(0, userId, 0, GoodsType.QueryType.USER_COLLECTION_GOODS,
                null, null, new GoodsCallback(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766647:
            onWorksLoaded(msg);
            break;
        case 554766694:
            onDeleteWorkResult(msg);
            break;
        default:
            break;
        }
        return super.handleMessage(msg);
    }
    
    /**
     * The empty view is shown for a null response, a null or non-OK body, or a null or empty goods
     * list. Otherwise the list is shown and the adapter gets the new data.
     */
    private void onWorksLoaded(Message msg) {
        dismissLoading();
        GoodsResp resp = (GoodsResp)msg.obj;
        if (resp != null) {
            GoodsRespBody body = resp.getBody();
            if (body != null && isStatusOk(body)) {
                goods = body.getGoods();
                if (goods != null && goods.size() > 0) {
                    setEmptyVisibility(View.GONE);
                    adapter.setData(goods);
                    return;
                }
            }
        }
        setEmptyVisibility(View.VISIBLE);
    }
    
    /**
     * Passes the whole Goods object from the adapter row to WorksEdit under "goods".
     */
    public void openWorksEdit(int position) {
        Intent intent = new Intent(this, WorksEdit.class);
        intent.putExtra("goods", adapter.getGoods(position));
        startActivity(intent);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Only the goods id is passed; CommunityGoodsDetail receives it under "goods_id".
        Intent intent = new Intent(this, CommunityGoodsDetail.class);
        intent.putExtra("goods_id", adapter.getGoodsId(position));
        startActivity(intent);
    }
    
    /**
     * Event 4112 leads to deleteWork. The list changes only when onDeleteWorkResult sees a
     * successful response.
     */
    public void requestDeleteWork(int position) {
        showLoadingMessage(null);
        ServiceRequest request = new ServiceRequest(4112);
        request.put("position", position);
        postEvent(request);
    }
    
    /**
     * The goods id is read from the adapter. The row index goes to DelWorksCallback, and
     * onDeleteWorkResult later reads it from msg.arg1.
     */
    private void deleteWork(int position) {
        int goodsId = adapter.getGoodsId(position);
        ServiceFactory.getGoodsDelService().asyncObtainGoodsDel(goodsId, new DelWorksCallback(this, position));
    }

    @Override
    protected void dispatchEvent(ServiceRequest request) {
        super.dispatchEvent(request);
        switch (request.getType()) {
        case 4128:
            requestWorksFromServer();
            break;
        case 4112:
            int position = (Integer)request.get("position");
            deleteWork(position);
        default:
            break;
        }
    }
    
    /**
     * On an OK status, the entry at msg.arg1 is removed from goods; if the list is then empty, the
     * empty view is shown. On any failure, a toast uses the cart's delete-failure text.
     */
    private void onDeleteWorkResult(Message msg) {
        dismissLoading();
        GoodsDelResp resp = (GoodsDelResp)msg.obj;
        if (resp != null && isStatusOk(resp.getBody())) {
            goods.remove(msg.arg1);
            if (goods != null && goods.size() > 0) {
                adapter.setData(goods);
                setEmptyVisibility(View.GONE);
            } else {
                setEmptyVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.show(this, getString(R.string.toast_del_shopping_cart_fail));
        }
    }

    @Override
    public void onUpStateChanged(int goodsId, boolean isUp) {
        super.onUpStateChanged(goodsId, isUp);
        if (isUp && goods != null && goods.size() > goodsId) {
            Goods good = goods.get(goodsId);
            good.setUp(true);
            good.setPraises(good.getPraises() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShareStateChanged(int from, int position, boolean isUp) {
        super.onShareStateChanged(from, position, isUp);
        if (from == 1 && isUp && goods != null && goods.size() > position) {
            Goods good = goods.get(position);
            good.setShares(good.getShares() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentStateChanged(int position, boolean isComment) {
        super.onCommentStateChanged(position, isComment);
        if (isComment && goods != null && goods.size() > position) {
            Goods good = goods.get(position);
            good.setComments(good.getComments() + 1);
            adapter.notifyDataSetChanged();
        }
    }
}
