/*
 * Serializable record of a sellable item or a user-made work, told apart by the state code. It
 * holds display data: name, summary, price, logo, several picture path lists and attribute groups.
 * It also holds counters for comments, praises and shares, and whether the current user has
 * praised it. The owner and tag are linked both by id and, separately, as a User object and a tag
 * name. Setters store values with no checks or copying.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商品，或用户上传的作品
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String summary;
	private BigDecimal price;
	/**
	 * 0 已删除，1 在售，2 用户作品（不可购买）
	 */
	private int state;
	private String logoUrl;
	private List<String> picPath;
	/**
	 * Each GoodsAttr carries its own group name, so several entries in this list can share one
	 * group, one entry per value.
	 */
	private List<GoodsAttr> attrs;
	/**
	 * 评论数
	 */
	private int comments;
	/**
	 * 点赞数
	 */
	private int praises;
	/**
	 * 分享数
	 */
	private int shares;
	/**
	 * 当前用户是否已点赞
	 */
	private boolean up;
	/**
	 * 作品的主人
	 */
	private User user;
	/**
	 * Kept apart from the user object: setting one does not change the other, so code that needs
	 * both must set both.
	 */
	private int user_id;
	private int tag_id;
	/**
	 * Not tied to tag_id here; the two are filled separately.
	 */
	private String tagName;
	private int stylefirst_id;
	private int stylesecond_id;
	private Date createtime;
	private List<String> craftPicPath;
	private List<String> intruductionPicPath;
	private List<String> specPicPath;

	public Goods() {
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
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
	 * A new Goods has state 0, which by the code list means deleted, until this is set.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * Returns the list held, not a copy.
	 */
	public List<String> getPicPath() {
		return picPath;
	}

	public void setPicPath(List<String> picPath) {
		this.picPath = picPath;
	}

	public List<GoodsAttr> getAttrs() {
		return attrs;
	}

	public void setAttrs(List<GoodsAttr> attrs) {
		this.attrs = attrs;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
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

	public boolean isUp() {
		return up;
	}

	/**
	 * Sets only the display flag; the praises count is left as it is.
	 */
	public void setUp(boolean up) {
		this.up = up;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getTag_id() {
		return tag_id;
	}

	public void setTag_id(int tag_id) {
		this.tag_id = tag_id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public int getStylefirst_id() {
		return stylefirst_id;
	}

	public void setStylefirst_id(int stylefirst_id) {
		this.stylefirst_id = stylefirst_id;
	}

	public int getStylesecond_id() {
		return stylesecond_id;
	}

	public void setStylesecond_id(int stylesecond_id) {
		this.stylesecond_id = stylesecond_id;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public List<String> getCraftPicPath() {
		return craftPicPath;
	}

	public void setCraftPicPath(List<String> craftPicPath) {
		this.craftPicPath = craftPicPath;
	}

	public List<String> getIntruductionPicPath() {
		return intruductionPicPath;
	}

	public void setIntruductionPicPath(List<String> intruductionPicPath) {
		this.intruductionPicPath = intruductionPicPath;
	}

	public List<String> getSpecPicPath() {
		return specPicPath;
	}

	public void setSpecPicPath(List<String> specPicPath) {
		this.specPicPath = specPicPath;
	}
}
