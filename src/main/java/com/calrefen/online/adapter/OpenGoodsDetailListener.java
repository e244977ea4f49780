/*
 * Opens GoodsDetail for the goods shown in a cart row, passing its id under the "goods_id" extra.
 * When the row has no matching goods, it shows a toast instead.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.GoodsDetail;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

class OpenGoodsDetailListener implements View.OnClickListener {
    private final Goods goods;
    final ShoppingCartAdapter adapter;

    OpenGoodsDetailListener(ShoppingCartAdapter owner, Goods goods2) {
        adapter = owner;
        goods = goods2;
    }

    @Override
    public void onClick(View view) {
        // goods is null when the adapter's getGoods found no entry at the row's position.
        if (goods == null) {
            // 商品已删除
            ToastUtil.show(adapter.activity, adapter.activity.getString(R.string.toast_goods_had_del));
        } else {
            Intent intent = new Intent(adapter.activity, GoodsDetail.class);
            intent.putExtra("goods_id", goods.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
