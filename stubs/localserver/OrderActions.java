/*
 * Stands in for the app's backend: the cart, order, coupon and address actions (ORDER_ADD,
 * SHOPPINGCART_ADD, SHOPPINGCART, SHOPPINGCART_ORDER_DEL, ORDER_UPDATA, ORDER, ORDER_DEL,
 * GOODS_ATTACHED, COUPON, COUPON_DES, CONSIGNEE, CONSIGNEE_SINGLE, CONSIGNEE_ADD,
 * CONSIGNEE_MODIFY, CONSIGNEE_DEL) of the local server. Order states: 1 in cart, 6 submitted,
 * 2 to ship, 3 shipped, 4 complete, 5 cancelled (LocalServer's test hooks move them on).
 */
package localserver;

import com.ixtelin.client.model.message.ConsigneeAddReq;
import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.client.model.message.ConsigneeAddRespBody;
import com.ixtelin.client.model.message.ConsigneeDelReq;
import com.ixtelin.client.model.message.ConsigneeDelResp;
import com.ixtelin.client.model.message.ConsigneeDelRespBody;
import com.ixtelin.client.model.message.ConsigneeModifyReq;
import com.ixtelin.client.model.message.ConsigneeModifyResp;
import com.ixtelin.client.model.message.ConsigneeModifyRespBody;
import com.ixtelin.client.model.message.ConsigneeReq;
import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.client.model.message.ConsigneeRespBody;
import com.ixtelin.client.model.message.ConsigneeSingleReq;
import com.ixtelin.client.model.message.ConsigneeSingleResp;
import com.ixtelin.client.model.message.ConsigneeSingleRespBody;
import com.ixtelin.client.model.message.CouponDesReq;
import com.ixtelin.client.model.message.CouponDesReqBody;
import com.ixtelin.client.model.message.CouponDesResp;
import com.ixtelin.client.model.message.CouponDesRespBody;
import com.ixtelin.client.model.message.CouponReq;
import com.ixtelin.client.model.message.CouponResp;
import com.ixtelin.client.model.message.CouponRespBody;
import com.ixtelin.client.model.message.GoodsAttachedReq;
import com.ixtelin.client.model.message.GoodsAttachedReqBody;
import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.client.model.message.GoodsAttachedRespBody;
import com.ixtelin.client.model.message.OrderAddReq;
import com.ixtelin.client.model.message.OrderAddReqBody;
import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.message.OrderAddRespBody;
import com.ixtelin.client.model.message.OrderDelReq;
import com.ixtelin.client.model.message.OrderDelReqBody;
import com.ixtelin.client.model.message.OrderDelResp;
import com.ixtelin.client.model.message.OrderDelRespBody;
import com.ixtelin.client.model.message.OrderReq;
import com.ixtelin.client.model.message.OrderResp;
import com.ixtelin.client.model.message.OrderRespBody;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.ShoppingCartAddReq;
import com.ixtelin.client.model.message.ShoppingCartAddReqBody;
import com.ixtelin.client.model.message.ShoppingCartAddResp;
import com.ixtelin.client.model.message.ShoppingCartAddRespBody;
import com.ixtelin.client.model.message.ShoppingCartOrderDelReq;
import com.ixtelin.client.model.message.ShoppingCartOrderDelReqBody;
import com.ixtelin.client.model.message.ShoppingCartOrderDelResp;
import com.ixtelin.client.model.message.ShoppingCartOrderDelRespBody;
import com.ixtelin.client.model.message.ShoppingCartReq;
import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.client.model.message.ShoppingCartRespBody;
import com.ixtelin.client.model.message.UpdataOrderReq;
import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.message.UpdataOrderRespBody;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Greetingcard;
import com.ixtelin.client.model.pojo.Order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

class OrderActions {

	/** The reply to the action, or null when it is not a cart/order/coupon/address action. */
	static Object handle(ActionType action, Call c) {
		State st = c.state;
		switch (action) {
		case ORDER_ADD: {
			OrderAddReqBody b = c.parse(OrderAddReq.class).getBody();
			List<Order> in = b.getOrders() != null ? b.getOrders() : new ArrayList<Order>();
			if (b.getOrder() != null) {
				in.add(b.getOrder());
			}
			addToCart(c, in, 0);
			return c.reply(OrderAddResp.class, new OrderAddRespBody());
		}
		case SHOPPINGCART_ADD: {
			ShoppingCartAddReqBody b = c.parse(ShoppingCartAddReq.class).getBody();
			addToCart(c, b.getOrders() == null ? new ArrayList<Order>() : b.getOrders(), c.user(b.getUserId()));
			return c.reply(ShoppingCartAddResp.class, new ShoppingCartAddRespBody());
		}
		case SHOPPINGCART: {
			int userId = c.user(c.parse(ShoppingCartReq.class).getBody().getUserId());
			List<Order> orders = new ArrayList<Order>();
			List<Goods> goods = new ArrayList<Goods>();
			for (Order o : st.orders) {
				if (o.getUserId() == userId && o.getState() == 1) {
					orders.add(State.copy(o, Order.class));
					goods.add(st.view(st.goods(o.getGoodId()), userId));
				}
			}
			ShoppingCartRespBody r = new ShoppingCartRespBody();
			r.setOrders(orders);
			r.setGoods(goods);
			return c.reply(ShoppingCartResp.class, r);
		}
		case SHOPPINGCART_ORDER_DEL: {
			ShoppingCartOrderDelReqBody b = c.parse(ShoppingCartOrderDelReq.class).getBody();
			int removed = 0;
			for (Integer id : ids(b.getOrderId(), b.getOrderIds())) {
				Order o = st.order(id.intValue());
				if (o != null && o.getState() == 1) {
					st.orders.remove(o);
					removed++;
				}
			}
			if (removed == 0) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			return c.reply(ShoppingCartOrderDelResp.class, new ShoppingCartOrderDelRespBody());
		}
		case ORDER_UPDATA: {
			List<Order> in = c.parse(UpdataOrderReq.class).getBody().getOrders();
			if (in == null || in.isEmpty()) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			for (Order o : in) {
				update(st, o);
			}
			return c.reply(UpdataOrderResp.class, new UpdataOrderRespBody());
		}
		case ORDER: {
			int userId = c.user(c.parse(OrderReq.class).getBody().getUserId());
			List<Order> orders = new ArrayList<Order>();
			List<Goods> goods = new ArrayList<Goods>();
			for (int i = st.orders.size() - 1; i >= 0; i--) { // newest first
				Order o = st.orders.get(i);
				if (o.getUserId() == userId && o.getState() != 1
						&& !st.ordersDeleted.contains(Integer.valueOf(o.getId()))) {
					orders.add(State.copy(o, Order.class));
					goods.add(st.view(st.goods(o.getGoodId()), userId));
				}
			}
			OrderRespBody r = new OrderRespBody();
			r.setOrders(orders);
			r.setGoods(goods);
			return c.reply(OrderResp.class, r);
		}
		case ORDER_DEL: {
			OrderDelReqBody b = c.parse(OrderDelReq.class).getBody();
			int removed = 0;
			for (Integer id : ids(b.getOrderId(), b.getOrderIds())) {
				Order o = st.order(id.intValue());
				if (o != null && o.getState() != 1) {
					st.ordersDeleted.add(id);
					removed++;
				}
			}
			if (removed == 0) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			return c.reply(OrderDelResp.class, new OrderDelRespBody());
		}
		case GOODS_ATTACHED: {
			GoodsAttachedReqBody b = c.parse(GoodsAttachedReq.class).getBody();
			List<Giftbox> boxes = new ArrayList<Giftbox>();
			List<Greetingcard> cards = new ArrayList<Greetingcard>();
			for (Giftbox g : st.giftboxes) {
				if (b.getGiftboxIds() != null && b.getGiftboxIds().contains(Integer.valueOf(g.getId()))) {
					boxes.add(State.copy(g, Giftbox.class));
				}
			}
			for (Greetingcard g : st.greetingcards) {
				if (b.getGreetingcardIds() != null && b.getGreetingcardIds().contains(Integer.valueOf(g.getId()))) {
					cards.add(State.copy(g, Greetingcard.class));
				}
			}
			GoodsAttachedRespBody r = new GoodsAttachedRespBody();
			r.setGiftboxs(boxes);
			r.setGreetingcards(cards);
			return c.reply(GoodsAttachedResp.class, r);
		}
		case COUPON: {
			int userId = c.user(c.parse(CouponReq.class).getBody().getUserId());
			List<Coupon> list = new ArrayList<Coupon>();
			for (Coupon k : st.coupons) {
				if (Integer.valueOf(userId).equals(st.couponOwner.get(Integer.valueOf(k.getId())))) {
					Coupon v = State.copy(k, Coupon.class);
					if (v.getState() != 0 && expired(k)) {
						v.setState(2);
					}
					list.add(v);
				}
			}
			CouponRespBody r = new CouponRespBody();
			r.setCoupons(list);
			return c.reply(CouponResp.class, r);
		}
		case COUPON_DES: {
			CouponDesReqBody b = c.parse(CouponDesReq.class).getBody();
			int userId = c.user(b.getUserId());
			Integer key = Integer.valueOf(b.getCouponId());
			if (!Integer.valueOf(userId).equals(st.couponOwner.get(key))) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			Integer orderId = LocalServer.found(st.couponOrder.get(key));
			Order o = LocalServer.found(st.order(orderId.intValue()));
			CouponDesRespBody r = new CouponDesRespBody();
			r.setGoods(st.view(LocalServer.found(st.goods(o.getGoodId())), userId));
			return c.reply(CouponDesResp.class, r);
		}
		case CONSIGNEE: {
			int userId = c.user(c.parse(ConsigneeReq.class).getBody().getUserId());
			List<Consignee> list = new ArrayList<Consignee>();
			for (int i = st.consignees.size() - 1; i >= 0; i--) { // the latest added or edited first
				Consignee k = st.consignees.get(i);
				if (k.getUserId() == userId && !st.consigneesDeleted.contains(Integer.valueOf(k.getId()))) {
					list.add(State.copy(k, Consignee.class));
				}
			}
			ConsigneeRespBody r = new ConsigneeRespBody();
			r.setConsignees(list);
			return c.reply(ConsigneeResp.class, r);
		}
		case CONSIGNEE_SINGLE: {
			int id = c.parse(ConsigneeSingleReq.class).getBody().getConsigneeId();
			ConsigneeSingleRespBody r = new ConsigneeSingleRespBody();
			r.setConsignee(State.copy(LocalServer.found(st.consignee(id)), Consignee.class));
			return c.reply(ConsigneeSingleResp.class, r);
		}
		case CONSIGNEE_ADD: {
			Consignee in = c.parse(ConsigneeAddReq.class).getBody().getConsignee();
			if (in == null) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			Consignee k = State.copy(in, Consignee.class);
			k.setUserId(c.user(in.getUserId()));
			k.setId(st.newId());
			if (k.getCreatetime() == null) {
				k.setCreatetime(new Date());
			}
			st.consignees.add(k);
			ConsigneeAddRespBody r = new ConsigneeAddRespBody();
			r.setConsignee(State.copy(k, Consignee.class));
			return c.reply(ConsigneeAddResp.class, r);
		}
		case CONSIGNEE_MODIFY: {
			Consignee in = c.parse(ConsigneeModifyReq.class).getBody().getConsignee();
			Consignee k = LocalServer.found(in == null ? null : st.consignee(in.getId()));
			if (st.consigneesDeleted.contains(Integer.valueOf(k.getId()))) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			k.setName(in.getName());
			k.setPhone(in.getPhone());
			k.setArea(in.getArea());
			k.setAddress(in.getAddress());
			st.consignees.remove(k);
			st.consignees.add(k);
			return c.reply(ConsigneeModifyResp.class, new ConsigneeModifyRespBody());
		}
		case CONSIGNEE_DEL: {
			int id = c.parse(ConsigneeDelReq.class).getBody().getConsigneeId();
			LocalServer.found(st.consignee(id));
			st.consigneesDeleted.add(Integer.valueOf(id));
			return c.reply(ConsigneeDelResp.class, new ConsigneeDelRespBody());
		}
		default:
			return null;
		}
	}

	/** Puts the orders into their users' carts; an equal goods+attrs item only gets its count raised. */
	private static void addToCart(Call c, List<Order> in, int userId) {
		State st = c.state;
		if (in.isEmpty()) {
			throw new Fail(RespBodyStatus.OTHER_ERROR);
		}
		for (Order o : in) {
			int owner = c.user(userId > 0 ? userId : o.getUserId());
			Goods g = LocalServer.found(st.goods(o.getGoodId()));
			if (g.getState() != 1) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			int count = Math.max(1, o.getCount());
			Order same = null;
			for (Order x : st.orders) {
				if (x.getUserId() == owner && x.getState() == 1 && x.getGoodId() == g.getId()
						&& sameAttrs(x.getAttrs(), o.getAttrs())) {
					same = x;
				}
			}
			if (same != null) {
				same.setCount(same.getCount() + count);
				same.setTotalPrice(State.money(g.getPrice()).multiply(new BigDecimal(same.getCount())));
				continue;
			}
			Order n = new Order();
			n.setId(st.newId());
			n.setUserId(owner);
			n.setGoodId(g.getId());
			n.setCount(count);
			n.setAttrs(o.getAttrs() == null ? new ArrayList<Integer>() : new ArrayList<Integer>(o.getAttrs()));
			n.setState(1);
			n.setShoppingCart(true);
			n.setUserStatus(0);
			int[] gift = st.goodsGift.get(Integer.valueOf(g.getId()));
			n.setGiftboxId(gift == null ? 0 : gift[0]);
			n.setGreetingcardId(gift == null ? 0 : gift[1]);
			n.setCouponId(-1);
			n.setTotalPrice(State.money(g.getPrice()).multiply(new BigDecimal(count)));
			n.setCreatetime(new Date());
			st.orders.add(n);
		}
	}

	private static boolean sameAttrs(List<Integer> a, List<Integer> b) {
		List<Integer> x = a == null ? new ArrayList<Integer>() : a;
		List<Integer> y = b == null ? new ArrayList<Integer>() : b;
		return x.equals(y);
	}

	/** ORDER_UPDATA for one order: copies the fields the client edits; a coupon is used up. */
	private static void update(State st, Order in) {
		Order o = LocalServer.found(st.order(in.getId()));
		if (in.getCouponId() > 0 && in.getCouponId() != o.getCouponId()) {
			Integer key = Integer.valueOf(in.getCouponId());
			Coupon k = null;
			for (Coupon x : st.coupons) {
				if (x.getId() == in.getCouponId()) {
					k = x;
				}
			}
			if (k == null || !Integer.valueOf(o.getUserId()).equals(st.couponOwner.get(key))
					|| k.getState() != 1 || expired(k)) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			k.setState(0);
			k.setUsetime(State.now());
			st.couponOrder.put(key, Integer.valueOf(o.getId()));
		}
		boolean submitted = o.getState() == 1 && in.getState() != 1;
		o.setCount(in.getCount());
		o.setUserStatus(in.getUserStatus());
		o.setBoxCount(in.getBoxCount());
		o.setCardCount(in.getCardCount());
		o.setCouponId(in.getCouponId());
		o.setConsigneeId(in.getConsigneeId());
		o.setRemark(in.getRemark());
		o.setOrderno(in.getOrderno());
		o.setPayWay(in.getPayWay());
		o.setShoppingCart(in.isShoppingCart());
		o.setState(in.getState());
		o.setTotalPrice(in.getTotalPrice());
		if (submitted) {
			Goods g = st.goods(o.getGoodId());
			st.addTiding(o.getUserId(), "订单已提交", "您的订单" + (o.getOrderno() == null ? "" : " " + o.getOrderno())
					+ "（" + (g == null ? "" : g.getName()) + "）已提交。", null);
		}
	}

	/** createtime + validity days has passed. */
	private static boolean expired(Coupon k) {
		Date start = State.parseTime(k.getCreatetime());
		return start != null && start.getTime() + k.getValidity() * 86400000L < System.currentTimeMillis();
	}

	private static List<Integer> ids(int one, List<Integer> many) {
		List<Integer> out = new ArrayList<Integer>();
		if (many != null) {
			out.addAll(many);
		}
		if (one > 0) {
			out.add(Integer.valueOf(one));
		}
		return out;
	}
}
