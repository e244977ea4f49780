/*
 * Shows the orders for userId in a list, opens a detail screen when a row is tapped and deletes an
 * order through a round trip. The fetch starts in onCreate, and its reply reaches
 * handleOrdersResponse through handleMessage, which stores the orders and goods lists and hands
 * them to the adapter. A delete starts in handleMessage with the row position in arg1 and is
 * reposted as a local ServiceRequest. It then passes through dispatchEvent to deleteOrder and
 * returns to handleDeleteResponse carrying the same position. The orders and goods lists are
 * parallel, so index i in one belongs to index i in the other.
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

import com.ixtelin.client.model.message.OrderDelResp;
import com.ixtelin.client.model.message.OrderResp;
import com.ixtelin.client.model.message.OrderRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.OrderAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

public class MyOrders extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private OrderAdapter adapter;
	private List<Order> orders;
	private List<Goods> goods;
	private TextView emptyTipView;
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_works);
		setTitleWithBack(getString(R.string.me_orders), R.drawable.icon_back);
		// The request is sent before initViews builds the adapter, so the reply handlers depend on
		// the reply being handled after onCreate returns, because they use adapter and
		// emptyLayout.
		requestOrders();
		initViews();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.gv_custommer_works);
		adapter = new OrderAdapter(this, orders, goods);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyTipView = (TextView) findViewById(R.id.empty_tip_content);
		emptyTipView.setText(R.string.empty_order_tip);
		
		updateEmptyState(View.GONE);
	}
	
	/**
	 * Takes the visibility for the empty-state layout and gives the list the opposite: VISIBLE
	 * hides the list, while GONE or INVISIBLE shows it.
	 */
	private void updateEmptyState(int emptyState) {
		emptyLayout.setVisibility(emptyState);
		if (emptyState == View.VISIBLE) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
	}

	private void requestOrders() {
		showLoadingMessage(null);
		// 请求网络获取数据
		ServiceFactory.getOrderService().asyncObtainOrder(userId,
				new OrderListCallBack(this));
	}

	/**
	 * 在网络层删除订单
	 * 
	 * @param pos
	 */
	private void deleteOrder(final int pos) {
		// pos is passed to OrderDelCallBack so the reply can name the row to remove.
		int orderId = adapter.getOrderId(pos);

		ServiceFactory.getOrderDelService().asyncObtainShoppingCartDelCart(
				orderId, new OrderDelCallBack(this, pos));
	}

	/**
	 * 发送消息到本地，触发删除订单
	 * 
	 * @param pos
	 */
	private void sendDeleteRequest(int pos) {
		// Type 4104 is the one dispatchEvent routes to deleteOrder, so the two values must stay
		// equal.
		ServiceRequest serviceRequest = new ServiceRequest(4104);
		serviceRequest.put("pos", pos);
		postEvent(serviceRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, MyOrdersDes.class);
		intent.putExtra("order", adapter.getOrder(position));
		intent.putExtra("goods", adapter.getGoods(position));
		intent.putExtra("position", position);
		startActivity(intent);
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		super.dispatchEvent(request);

		switch (request.getType()) {
		// 本地删除订单事件
		case 4104:
			deleteOrder((Integer) request.get("pos"));
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 订单列表返回
		case 554766630:
			handleOrdersResponse(msg);
			break;
		// 请求删除订单
		case 554766691:
			// arg1 carries the row position; the loading indicator shown here is dismissed in
			// handleDeleteResponse.
			showLoadingMessage(null);
			sendDeleteRequest(msg.arg1);
			break;
		// 删除订单返回
		case 554766692:
			handleDeleteResponse(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void handleDeleteResponse(Message msg) {
		dismissLoading();
		
		OrderDelResp response = (OrderDelResp) msg.obj;
		if (response != null) {
			if (isStatusOk(response.getBody())) {
				// 在ui层删除订单
				orders.remove(msg.arg1);
				goods.remove(msg.arg1);
				if (orders != null && orders.size() > 0) {
					adapter.setData(orders, goods);
					updateEmptyState(View.GONE);
				} else {
					updateEmptyState(View.VISIBLE);
				}
			} else {
				ToastUtil.show(this ,getString(R.string.toast_del_shopping_cart_fail));
			}
		} else {
			ToastUtil.show(this ,getString(R.string.toast_del_shopping_cart_fail));
		}
	}

	private void handleOrdersResponse(Message msg) {
		dismissLoading();
		
		OrderResp response = (OrderResp) msg.obj;
		if (response != null) {
			OrderRespBody respBody = response.getBody();
			if (isStatusOk(respBody)) {
				// The lists are replaced only on an ok status. If the new list is null or empty,
				// the adapter keeps its old data and the code falls through to the empty state.
				this.orders = respBody.getOrders();
				this.goods = respBody.getGoods();
				if (orders != null && orders.size() > 0) {
					adapter.setData(orders, goods);
					updateEmptyState(View.GONE);
					return;
				}
			}
		}
		// Reached for a null response, a bad status or no orders, so each of these cases ends with
		// the empty layout shown.
		updateEmptyState(View.VISIBLE);
	}
}
