/*
 * Serializable order that also stands for one shopping cart line, the two told apart by the state
 * code and the shoppingCart flag. It records the user, the goods and the count, and the chosen
 * attribute value per group. It also records the gift box and greeting card choices with their
 * counts, the coupon, consignee and payment way, a remark, the total price and delivery tracking.
 * Setters store values with no checks, and nothing here keeps state, shoppingCart and the other
 * fields in step.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单，也用作购物车中的一项
 */
public class Order implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String orderno;
	private int userId;
	private int goodId;
	private int count;
	/**
	 * 每个属性组选中的 GoodsAttr id
	 */
	private List<Integer> attrs;
	/**
	 * 1 购物车，2 待发货，3 已发货，4 已完成，5 已取消，6 已提交
	 */
	private int state;
	/**
	 * 购物车中的选择：0 选中，1 未选中
	 */
	private int userStatus;
	/**
	 * Separate from state 1; setting one does not change the other.
	 */
	private boolean shoppingCart;
	/**
	 * Kept apart from giftboxId and greetingcardId; nothing checks that a count is zero when no
	 * box or card is chosen.
	 */
	private int boxCount;
	private int cardCount;
	private int giftboxId;
	private int greetingcardId;
	/**
	 * -1 表示不用优惠券
	 */
	private int couponId;
	private int consigneeId;
	/**
	 * 2 微信，其他为支付宝
	 */
	private int payWay;
	private String remark;
	private BigDecimal totalPrice;
	private Date createtime;
	/**
	 * 快递公司代码
	 */
	private String deliveryCode;
	/**
	 * 快递单号
	 */
	private String deliveryNo;

	public Order() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getGoodId() {
		return goodId;
	}

	public void setGoodId(int goodId) {
		this.goodId = goodId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Integer> getAttrs() {
		return attrs;
	}

	public void setAttrs(List<Integer> attrs) {
		this.attrs = attrs;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getUserStatus() {
		return userStatus;
	}

	/**
	 * 0 means selected and 1 unselected, so a new cart line starts out selected.
	 */
	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public boolean isShoppingCart() {
		return shoppingCart;
	}

	public void setShoppingCart(boolean shoppingCart) {
		this.shoppingCart = shoppingCart;
	}

	public int getBoxCount() {
		return boxCount;
	}

	public void setBoxCount(int boxCount) {
		this.boxCount = boxCount;
	}

	public int getCardCount() {
		return cardCount;
	}

	public void setCardCount(int cardCount) {
		this.cardCount = cardCount;
	}

	public int getGiftboxId() {
		return giftboxId;
	}

	public void setGiftboxId(int giftboxId) {
		this.giftboxId = giftboxId;
	}

	public int getGreetingcardId() {
		return greetingcardId;
	}

	public void setGreetingcardId(int greetingcardId) {
		this.greetingcardId = greetingcardId;
	}

	public int getCouponId() {
		return couponId;
	}

	/**
	 * A new Order has couponId 0, not the -1 marker, so the no-coupon case needs this set to -1.
	 */
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public int getConsigneeId() {
		return consigneeId;
	}

	public void setConsigneeId(int consigneeId) {
		this.consigneeId = consigneeId;
	}

	public int getPayWay() {
		return payWay;
	}

	/**
	 * A new Order has payWay 0, which by the field's code list falls under the non-2 payment
	 * choice, not 2.
	 */
	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Stored as given; nothing here derives it from the count, the goods price, boxes, cards or
	 * the coupon.
	 */
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public String getDeliveryCode() {
		return deliveryCode;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public String getDeliveryNo() {
		return deliveryNo;
	}

	public void setDeliveryNo(String deliveryNo) {
		this.deliveryNo = deliveryNo;
	}
}
