/*
 * Serializable record of one discount coupon. It holds the amount as a BigDecimal, a state code,
 * and the second-level style it belongs to by both id and name. It also holds the issue time, the
 * validity in days and the use time, with the times kept as strings rather than dates. Setters
 * store values with no checks.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 优惠券
 */
public class Coupon implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private BigDecimal price;
	/**
	 * 0 已使用，1 可用，2 已过期
	 */
	private int state;
	private int styleSecondId;
	private String styleSecondName;
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String createtime;
	/**
	 * 有效天数
	 */
	private int validity;
	private String usetime;

	public Coupon() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public int getState() {
		return state;
	}

	/**
	 * A Coupon built with the no-argument constructor has state 0, which by the code list on the
	 * field means used, until this is called.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public int getStyleSecondId() {
		return styleSecondId;
	}

	public void setStyleSecondId(int styleSecondId) {
		this.styleSecondId = styleSecondId;
	}

	public String getStyleSecondName() {
		return styleSecondName;
	}

	public void setStyleSecondName(String styleSecondName) {
		this.styleSecondName = styleSecondName;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getValidity() {
		return validity;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public String getUsetime() {
		return usetime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}
}
