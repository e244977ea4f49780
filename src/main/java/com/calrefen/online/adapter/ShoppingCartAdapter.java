/*
 * Shows the shopping cart as one row per Order. Each order is paired by index with a Goods from a
 * second list, which supplies the picture, name, price and attribute names. getView binds each row
 * and attaches listeners for selection, quantity plus, minus and typed entry, delete, and opening
 * the goods detail. Those listeners change the Order and call back into the MyShoppingCart
 * activity to send updates and recompute the total. Deletes and typed quantities go through
 * dialogs whose callbacks act on the position captured at bind.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Order;
import com.calrefen.online.MyShoppingCart;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DialogUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    public class ViewHolder {
        CheckBox checkBox;
        TextView extraText;
        ImageView icon;
        TextView numberPlus;
        TextView number;
        TextView numberAdd;
        TextView name;
        TextView price;
        TextView priceTag;
        Button deleteButton;
        View deleteButtonView;
        TextView size;
        Button settlementButton;
        
    }

    private DisplayImageOptions imageOptions;
    private List<Goods> goodsList;
    private List<Order> orders;
    /**
     * Host screen; the listener and callback classes in this package reach the activity through
     * this field.
     */
    MyShoppingCart activity;

    /**
     * Leaves every field null; only the three-argument constructor prepares what getView needs.
     */
    public ShoppingCartAdapter() {
    }

    public ShoppingCartAdapter(MyShoppingCart activity, List<Order> orderList, List<Goods> goodsList) {
        super();
        this.activity = activity;
        orders = orderList;
        this.goodsList = goodsList;
        imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
    }

    /**
     * Confirming the dialog makes CartDeleteCallback ask the activity to remove the order at this
     * position.
     */
    final void showDeleteDialog(int position) {
        DialogUtils.showDeleteOrderDialog(activity, new CartDeleteCallback(this, position));
    }

    void showCountDialog(int position, TextView numberView) {
        // The dialog is seeded with the count currently shown in the row.
        DialogUtils.showCartCountDialog(activity, numberView.getText().toString(), 
                new QuantityInputCallback(this, position));
    }

    /**
     * Both lists are replaced together so that their indexes stay paired.
     */
    public void setData(List<Order> orderList, List<Goods> goodsList) {
        orders = orderList;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows orders only, so rows beyond the end of a shorter goods list get
        // null goods.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return orders.get(position).getId();
    }

    public Order getOrder(int position) {
        // No bounds check here, so pass a position below getCount.
        return orders.get(position);

    }

    public int getOrderId(int position) {
        return orders.get(position).getId();
    }

    public Goods getGoods(int position) {
        // Returns null rather than throwing when the goods list is null or shorter than position;
        // getView and OpenGoodsDetailListener both handle that null.
        if (goodsList != null && goodsList.size() > position) {

            return goodsList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Builds a label from the order's selected attribute ids by looking each one up among the
     * goods' attributes. For example, ids [3, 5] with attribute 3 = Color/Red and 5 = Size/L give
     * "Color:Red Size:L ". Ids without a match are skipped, a repeated id appears twice, and any
     * missing or empty list yields an empty string.
     */
    private String buildAttrText(int position) {
        StringBuffer attrText = new StringBuffer();
        Order order;
        List<Integer> attrsList;
        if (orders != null && orders.size() > position) {
            order = orders.get(position);
            attrsList = order.getAttrs();
            if (attrsList != null && attrsList.size() > 0) {
                Goods goods = getGoods(position);
                if (goods != null) {
                    List<GoodsAttr> goodsAttrList = goods.getAttrs();
                    if (goodsAttrList != null && goodsAttrList.size() > 0) {
                        for (Integer attrId : attrsList) {
                            for (GoodsAttr attr : goodsAttrList) {
                                if (attrId == attr.getId()) {
                                    attrText.append(attr.getName()).append(":").append(attr.getAttr()).append(" ");
                                }
                            }
                        }
                    }

                }

            }
        }
        return attrText.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order order;
        Goods goods;

        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.view_my_shopping_cart_item, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.shopping_cart_goods_selete);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.shopping_cart_icon);
            viewHolder.numberPlus = (TextView) convertView.findViewById(R.id.number_plus);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.numberAdd = (TextView) convertView.findViewById(R.id.number_add);
            viewHolder.name = (TextView) convertView.findViewById(R.id.shopping_cart_name);
            viewHolder.size = (TextView) convertView.findViewById(R.id.shopping_cart_size);
            viewHolder.price = (TextView) convertView.findViewById(R.id.shopping_cart_price);
            viewHolder.priceTag = (TextView) convertView.findViewById(R.id.shopping_cart_price_tag);
            viewHolder.settlementButton = (Button) convertView.findViewById(R.id.btn_settlement);
            viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
            viewHolder.deleteButtonView = convertView.findViewById(R.id.btn_del);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        order = getOrder(position);
        goods = getGoods(position);
        if (order != null) {
            BigDecimal unitPrice = null;
            int num = order.getCount();
            // Reset to visible on each bind, because the row this view showed before may have
            // hidden it.
            viewHolder.price.setVisibility(View.VISIBLE);
            // There are three cases. A positive count with goods shows the full row. A positive
            // count without goods marks the row invalid and hides the price. A count of 0 or less
            // clears the row.
            if (num > 0) {
                if (goods != null) {
                    viewHolder.priceTag.setText(R.string.goods_total_price);
                    ImageLoader.getInstance().displayImage(activity.buildImageUrl(goods.getLogoUrl()), viewHolder.icon, imageOptions);
                    viewHolder.name.setText("商品：" + goods.getName());
                    viewHolder.number.setText(num + "");
                    unitPrice = goods.getPrice();
                    // Row total = unit price × count; for example, 12.50 × 3 shows ¥37.50.
                    BigDecimal totalPrice = unitPrice.multiply(new BigDecimal(num));
                    viewHolder.price.setText("¥" + totalPrice);
                } else {
                    // This zero unit price is what the plus and minus listeners receive, so any
                    // total they compute for this row is zero.
                    unitPrice = new BigDecimal(0);
                    viewHolder.priceTag.setText(R.string.goods_illegal);
                    viewHolder.price.setVisibility(View.GONE);
                }
            } else {
                unitPrice = new BigDecimal(0);
                // Cancelling the pending load keeps an image requested for a previous row from
                // landing in this recycled view.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.icon);
                viewHolder.icon.setImageResource(R.drawable.bg_blank);
                viewHolder.name.setText("");
                viewHolder.number.setText(num + "");
                viewHolder.price.setText("");
                viewHolder.priceTag.setText("");
            }
            String attrText = buildAttrText(position);
            viewHolder.size.setText(attrText);
            viewHolder.icon.setOnClickListener(new OpenGoodsDetailListener(this, goods));
            // A userStatus of 1 means unchecked and any other value means checked. A listener
            // already attached to a recycled box ignores this programmatic change, because it
            // reacts only to presses.
            if (order.getUserStatus() == 1) {
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(true);
            }
            // Fresh listeners on each bind capture this row's order, holder, unit price and
            // position.
            viewHolder.checkBox.setOnCheckedChangeListener(new CartCheckChangeListener(this, order));
            viewHolder.numberAdd.setOnClickListener(new CartPlusClickListener(this, viewHolder, order, unitPrice));
            // numberPlus gets the decrement listener and numberAdd the increment one.
            viewHolder.numberPlus.setOnClickListener(new CartMinusClickListener(this, viewHolder, order, unitPrice));
            viewHolder.number.setOnClickListener(new CartQuantityClickListener(this, position, viewHolder));
            viewHolder.deleteButton.setOnClickListener(new CartDeleteClickListener(this, position));
        }
        return convertView;
    }

}
