/*
 * Serializable shopping guide topic with a name and description and three picture paths: pic_path,
 * a thumbnail and a background. It also holds counts of goods, hits, praises and shares, a state
 * code, and whether the current user has praised it. Every field is a plain value stored by its
 * setter, with no checks or links between fields.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 导购专题
 */
public class GuideSubject implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String des;
	private String pic_path;
	private String picPathThumb;
	private String bgPicPath;
	/**
	 * A stored count, not derived from any list held here.
	 */
	private int goodsNum;
	private int hits;
	private int praises;
	private int shares;
	private int state;
	/**
	 * 当前用户是否已点赞
	 */
	private boolean up;

	public GuideSubject() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}

	public String getPicPathThumb() {
		return picPathThumb;
	}

	public void setPicPathThumb(String picPathThumb) {
		this.picPathThumb = picPathThumb;
	}

	public String getBgPicPath() {
		return bgPicPath;
	}

	public void setBgPicPath(String bgPicPath) {
		this.bgPicPath = bgPicPath;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public int getPraises() {
		return praises;
	}

	public void setPraises(int praises) {
		this.praises = praises;
	}

	public int getShares() {
		return shares;
	}

	public void setShares(int shares) {
		this.shares = shares;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isUp() {
		return up;
	}

	/**
	 * Changing this flag leaves praises as it is; the two are kept in step only by the caller.
	 */
	public void setUp(boolean up) {
		this.up = up;
	}
}
