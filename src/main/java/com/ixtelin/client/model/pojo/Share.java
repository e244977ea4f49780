/*
 * Serializable record of one share action. It holds the sharing user by id and name, the target
 * platform name, and the shared goods id or guide subject id together with a goods URL. All fields
 * are plain values with independent setters, so nothing ensures that only one of goods_id and
 * guide_subject_id is set.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 分享记录
 */
public class Share implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int user_id;
	private String userName;
	/**
	 * 分享平台名
	 */
	private String target;
	private int goods_id;
	private int guide_subject_id;
	private String goodsUrl;

	public Share() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public int getGuide_subject_id() {
		return guide_subject_id;
	}

	public void setGuide_subject_id(int guide_subject_id) {
		this.guide_subject_id = guide_subject_id;
	}

	public String getGoodsUrl() {
		return goodsUrl;
	}

	public void setGoodsUrl(String goodsUrl) {
		this.goodsUrl = goodsUrl;
	}
}
