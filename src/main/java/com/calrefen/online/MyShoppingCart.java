/*
 * Shows the user's shopping cart as a list with a running total, and lets the user select orders,
 * delete them and go on to checkout. When userId > 0, loading, updating and deleting go through
 * posted ServiceRequest events; dispatchEvent turns these into service calls, and the results come
 * back as messages to handleMessage. Otherwise the cart is read from CartManager's stored body,
 * and changes are saved back there. orders and goodsList are parallel lists matched by index, so
 * every removal touches both and updateTotalPrice pairs them by position. cartBody and both lists
 * are shared state that refreshCart reloads on each onResume.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.ShoppingCartOrderDelResp;
import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.client.model.message.ShoppingCartRespBody;
import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.ShoppingCartAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own list item clicks, the checkout button and the select-all checkbox.
 */
public class MyShoppingCart extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    private ShoppingCartAdapter adapter;
    /**
     * Parallel to goodsList by index. Both are null until showCart first runs, so initViews builds
     * the adapter with nulls and data arrives later through setData.
     */
    private List<Order> orders;
    private List<Goods> goodsList;
    private ListView listView;
    private RelativeLayout bottomLayout;
    private CheckBox acceptCheckBox;
    private TextView priceText;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;
    /**
     * Mirrors the select-all checkbox. updateTotalPrice recomputes it from the orders' user status.
     */
    private boolean allSelected = true;
    /**
     * Filled by collectSelectedOrders and sent to SettlementActivity. Declared as ArrayList, which
     * putExtra accepts as a Serializable. Cleared in onPause.
     */
    private ArrayList<Order> selectedOrders;
    private ArrayList<Goods> selectedGoods;
    /**
     * Compared against Order.getUserStatus(). In updateTotalPrice any value other than 0 counts as
     * unselected.
     */
    public static final int USER_STATUS_SELECTED = 0;
    /**
     * Given to every order by the select-all box when it is unchecked.
     */
    public static final int USER_STATUS_UNSELECTED = 1;
    /**
     * The current cart. It comes from the server response in onCartResult, or by reference from
     * CartManager when logged out.
     */
    public ShoppingCartRespBody cartBody;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the activity_my_works layout with MyWorks; both look up the list, empty view and
        // tip text by the same ids.
        setContentView(R.layout.activity_my_works);
        setTitleWithBack(getString(R.string.me_shopping_cart), R.drawable.icon_back);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the screen returns to the front, for example after
        // LoginActivity or SettlementActivity started from onClick.
        refreshCart();
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.gv_custommer_works);
        adapter = new ShoppingCartAdapter(this, orders, goodsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        bottomLayout = (RelativeLayout)findViewById(R.id.layout_bottom);
        // Kept hidden until showCart finds at least one order.
        setBottomVisibility(View.GONE);
        priceText = (TextView)findViewById(R.id.tv_price);
        acceptCheckBox = (CheckBox)findViewById(R.id.check_accept);
        acceptCheckBox.setOnCheckedChangeListener(this);
        emptyTipText = (TextView)findViewById(R.id.empty_tip_content);
        findViewById(R.id.btn_go_buy).setOnClickListener(this);
        emptyLayout = (LinearLayout)findViewById(R.id.layout_empty);
        updateEmptyView(View.GONE);
    }

    /**
     * Keeps the empty layout and the list in opposite states, so exactly one of them is visible.
     */
    private void updateEmptyView(int visibility) {
        emptyLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void setBottomVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    /**
     * dispatchEvent routes event 4119 to requestCartFromServer, and onCartResult dismisses the
     * loading message.
     */
    private void requestCart() {
        showLoadingMessage(null);
        postEvent(new ServiceRequest(4119));
    }

    /**
     * The row index rides along with event 4120 to deleteOrder. The local lists are only changed
     * once onDeleteOrderResult sees success.
     */
    private void requestDeleteOrder(int position) {
        showLoadingMessage(null);
        ServiceRequest request = new ServiceRequest(4120);
        request.put("position", position);
        postEvent(request);
    }

    /**
     * When logged out, the order argument is not used; the whole cartBody is saved instead. When
     * logged in, event 4153 leads to sendUpdateOrder.
     */
    public void requestUpdateOrder(Order order) {
        if (userId <= 0) {
            // not logged in: only the locally stored cart is updated
            CartManager.getInstance(this).saveCart(cartBody);
        } else {
            showLoadingMessage(null);
            ServiceRequest request = new ServiceRequest(4153);
            request.put("order", order);
            postEvent(request);
        }
    }
    
    @Override
    protected void dispatchEvent(ServiceRequest request) {
        super.dispatchEvent(request);
        switch (request.getType()) {
        case 4119:
            requestCartFromServer();
            break;
        case 4153:
            Order order = (Order)request.get("order");
            sendUpdateOrder(order);
            break;
        case 4120:
            // The position was stored boxed by request.put and is unboxed here.
            int position = (Integer)request.get("position");
            deleteOrder(position);
        default:
            break;
        }
    }
    
    /**
     * Logged-in users always go to the server; otherwise the stored cart is shown at once, without
     * any loading message.
     */
    private void refreshCart() {
        if (userId > 0) {
            requestCart();
        } else {
            cartBody = CartManager.getInstance(this).cartBody;
            showCart();
        }
    }

    private void requestCartFromServer() {
        // The response is handled in onCartResult, which handleMessage reaches through message
        // 554766633.
        ServiceFactory.getShoppingCartService().asyncObtainShoppingCart(userId, new ShoppingCartCallback(this));
    }

    /**
     * A null body or an empty order list shows the empty view and hides the bottom bar. updateTotalPrice
     * runs before setData so the total and the select-all box match the new data.
     */
    private void showCart() {
        if (cartBody != null) {
            orders = cartBody.getOrders();
            goodsList = cartBody.getGoods();
            if (orders != null && orders.size() > 0) {
                updateTotalPrice();
                updateEmptyView(View.GONE);
                setBottomVisibility(View.VISIBLE);
                adapter.setData(orders, goodsList);
                return;
            }
        }
        updateEmptyView(View.VISIBLE);
        setBottomVisibility(View.GONE);
    }
    
    /**
     * When logged in, the server delete comes first and the lists change only afterwards. When
     * logged out, the row is removed at once. The shortened lists are written into CartManager's
     * body and saved; if the last order was removed, the stored cart is cleared instead. For
     * example, with two orders, removing position 0 saves a one-order cart, and removing that one
     * clears it.
     */
    public void removeOrder(int position) {
        if (userId > 0) {
            requestDeleteOrder(position);
        } else {
            CartManager manager =  CartManager.getInstance(this);
            ShoppingCartRespBody body = manager.cartBody;
            // The same index is removed from both lists so orders and goods stay paired.
            orders.remove(position);
            goodsList.remove(position);
            if (orders != null && orders.size() > 0) {
                updateTotalPrice();
                adapter.setData(orders, goodsList);
                updateEmptyView(View.GONE);
                setBottomVisibility(View.VISIBLE);
                // body is CartManager's own cartBody object, so saving it keeps the stored cart in
                // step with this screen.
                body.setGoods(goodsList);
                body.setOrders(orders);
                manager.saveCart(body);
            } else {
                manager.clearCart();
                updateEmptyView(View.VISIBLE);
                setBottomVisibility(View.GONE);
            }
        }
    }

    private void deleteOrder(int position) {
        // The server id is looked up from the adapter row at the moment the event is handled.
        int orderId = adapter.getOrderId(position);
        ServiceFactory.getShoppingCartOrderDelService().asyncObtainShoppingCartOrderDel(orderId, new DeleteOrderCallback(this, position));
    }

    /**
     * The service takes a list, so the single order is wrapped in a one-element list.
     */
    private void sendUpdateOrder(Order order) {
        if (userId <= 0) {
            return;
        }
        List<Order> orders = new ArrayList<Order>();
        orders.add(order);
        ServiceFactory.getUpdataOrderService().asyncObtainUpdataOrder(orders, new OrderAddServiceCallback(this));
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766633:
            onCartResult(msg);
            break;
        case 554766642:
            onDeleteOrderResult(msg);
            break;
        case 554766677:
            onUpdateOrderResult(msg);
            break;
        case 554766708:
            finish();
            break;
        default:
            break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Only isStatusOk is called on the body; the list and total are left as they are.
     */
    private void onUpdateOrderResult(Message msg) {
        dismissLoading();
        UpdataOrderResp resp = (UpdataOrderResp)msg.obj;
        if (resp != null) {
            isStatusOk(resp.getBody());
        }
    }

    private void onDeleteOrderResult(Message msg) {
        dismissLoading();
        ShoppingCartOrderDelResp resp = (ShoppingCartOrderDelResp)msg.obj;
        if (resp != null && isStatusOk(resp.getBody())) {
            // msg.arg1 carries the deleted row index. The size check skips the removal if that
            // index is past the end of the current list.
            int position = msg.arg1;
            if (orders.size() > position) {
                orders.remove(position);
                goodsList.remove(position);
            }
            if (orders != null && orders.size() > 0) {
                updateTotalPrice();
                adapter.setData(orders, goodsList);
                updateEmptyView(View.GONE);
                setBottomVisibility(View.VISIBLE);
            } else {
                updateEmptyView(View.VISIBLE);
                setBottomVisibility(View.GONE);
            }
        } else {
            ToastUtil.show(this, getString(R.string.toast_del_shopping_cart_fail));
        }
    }

    /**
     * cartBody is replaced even when the status is not OK. Either a null response or a bad status
     * falls through to the empty view.
     */
    private void onCartResult(Message msg) {
        dismissLoading();
        ShoppingCartResp resp = (ShoppingCartResp)msg.obj;
        if (resp != null) {
            cartBody = resp.getBody();
            if (isStatusOk(cartBody)) {
                showCart();
                return;
            }
        }
        updateEmptyView(View.VISIBLE);
        setBottomVisibility(View.GONE);
    }

    /**
     * Adds count × price over the orders whose user status is 0, pairing each order with goodsList
     * at the same index. Example: count 2 at 9.90 selected and count 1 at 5 unselected gives
     * 19.80, and since one order is unselected the box is unchecked. A selected order with null
     * goods adds nothing and does not clear the all-selected flag. With no orders it returns
     * early, leaving the label and box unchanged.
     */
    public void updateTotalPrice() {
        if (orders == null || orders.size() <= 0) {
            return;
        }
        BigDecimal totalPrice = new BigDecimal(0);
        boolean isAllOrdersSelected = true;
        Order order;
        for (int i = 0; i < orders.size(); i++) {
            order = orders.get(i);
            if (order.getUserStatus() == USER_STATUS_SELECTED) {
                Goods goods = goodsList.get(i);
                if (null == goods)
                    continue;
                BigDecimal currentPrice = goods.getPrice();
                // BigDecimal keeps the sum exact, so 2 × 9.90 gives exactly 19.80 with no rounding
                // drift.
                totalPrice = totalPrice
                        .add(new BigDecimal(order.getCount())
                                .multiply(currentPrice));
            } else {
                isAllOrdersSelected = false;
            }
        }
        Logger2.debug("handleTotalPriceChangeEvent totalPrice.doubleValue() = "
                + totalPrice.doubleValue());
        // The label uses doubleValue, so a total of 19.80 is shown as 19.8.
        priceText.setText("合计：" + totalPrice.doubleValue() + "元（包邮）");
        allSelected = isAllOrdersSelected;
        if (allSelected) {
            acceptCheckBox.setChecked(true);
        } else {
            acceptCheckBox.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only to a user tap. A programmatic setChecked from updateTotalPrice leaves isPressed
        // false.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
            case R.id.check_accept:
                // Tapping the box writes its state into every order, then recomputes the total,
                // which also sets the box to match.
                if (orders != null && orders.size() > 0) {
                    for (Order order : orders) {
                        order.setUserStatus(isChecked ? USER_STATUS_SELECTED
                                : USER_STATUS_UNSELECTED);
                        adapter.setData(orders, goodsList);
                    }
                    updateTotalPrice();
                }
                return;
            }
        }
    }
    
    /**
     * Rebuilds selectedOrders and selectedGoods from orders whose user status is 0, reusing the
     * lists by clearing them. Goods come from adapter.getGoods rather than goodsList. It returns
     * false at the first selected row without goods, and true otherwise. With no orders it returns
     * true and leaves both lists as they were.
     */
    private boolean collectSelectedOrders() {
        if (orders == null || orders.size() <= 0) {
            return true;
        }
        if (selectedOrders == null) {
            selectedOrders = new ArrayList<Order>();
        } else {
            selectedOrders.clear();
        }
        if (selectedGoods == null) {
            selectedGoods = new ArrayList<Goods>();
        } else {
            selectedGoods.clear();
        }
        Order order;
        for (int i = 0; i < orders.size(); i++) {
            order = orders.get(i);
            if (order.getUserStatus() == USER_STATUS_SELECTED) {
                selectedOrders.add(order);
                Goods goods = adapter.getGoods(i);
                if (goods == null) {
                    // The lists stay partly filled here. onClick rejects them because collected is
                    // false.
                    return false;
                }
                selectedGoods.add(goods);
            }
        }
        return true;
    }
    
    /**
     * A logged-out user is sent to LoginActivity. Otherwise checkout starts only if at least one
     * order is selected, collection succeeded, and there are at least as many goods as selected
     * orders. The two other cases each show their own toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_go_buy:
            if (userId <= 0) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                boolean collected = collectSelectedOrders();
                if (selectedOrders != null && selectedOrders.size() > 0) {
                    if (collected && selectedGoods != null && selectedGoods.size() >= selectedOrders.size()) {
                        Intent intent = new Intent(this, SettlementActivity.class);
                        // The selected orders and goods go to SettlementActivity under the extras
                        // "order" and "goods".
                        intent.putExtra("order", selectedOrders);
                        intent.putExtra("goods", selectedGoods);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(this, getString(R.string.toast_buy_wrong));
                    }
                } else {
                    ToastUtil.show(this, getString(R.string.toast_selete_order));
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (selectedOrders != null) {
            selectedOrders.clear();
        }
        if (selectedGoods != null) {
            selectedGoods.clear();
        }
    }
}
