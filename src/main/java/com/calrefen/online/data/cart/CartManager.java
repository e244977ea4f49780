package com.calrefen.online.data.cart;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixtelin.client.model.message.ShoppingCartRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;

import java.util.ArrayList;

/**
 * The cart of a user who is not logged in, kept on the device as JSON in SharedPreferences.
 * cartBody holds orders and goods as parallel lists (goods i belongs to order i); it is null while
 * nothing is stored.
 */
public class CartManager {

	private static final String PREFERENCE_NAME = "preference_local_cart";

	private static final String KEY_CART = "local_cart";

	private static CartManager instance;

	public ShoppingCartRespBody cartBody;

	private final Context appContext;

	private final SharedPreferences preferences;

	private final Gson gson = new Gson();

	private CartManager(Context context) {
		appContext = context.getApplicationContext();
		preferences = appContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_CART, null);
		if (json != null && json.length() > 0) {
			cartBody = gson.fromJson(json, ShoppingCartRespBody.class);
		}
	}

	/**
	 * One instance per application; a new application (as a test host makes for each test) gets
	 * a fresh one.
	 */
	public static synchronized CartManager getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new CartManager(context);
		}
		return instance;
	}

	/**
	 * Called once the stored orders reached the signed-in user's cart on the server: the local
	 * cart starts afresh, so they are not sent again.
	 */
	public void reload() {
		clearCart();
	}

	/**
	 * Stores the body and makes it the current cart.
	 */
	public void saveCart(ShoppingCartRespBody body) {
		cartBody = body;
		preferences.edit().putString(KEY_CART, gson.toJson(body)).commit();
	}

	public void clearCart() {
		cartBody = null;
		preferences.edit().remove(KEY_CART).commit();
	}

	/**
	 * Appends the order and its goods at the same index and stores the cart.
	 */
	public void addOrder(Order order, Goods goods) {
		if (cartBody == null) {
			cartBody = new ShoppingCartRespBody();
		}
		if (cartBody.getOrders() == null) {
			cartBody.setOrders(new ArrayList<Order>());
		}
		if (cartBody.getGoods() == null) {
			cartBody.setGoods(new ArrayList<Goods>());
		}
		cartBody.getOrders().add(order);
		cartBody.getGoods().add(goods);
		saveCart(cartBody);
	}
}
