/*
 * Serializable bean for a comment on a goods item, holding its id, goods id, author and target
 * users, text and creation time string. All fields are filled through setters after the
 * no-argument constructor.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * The accessors keep the underscore, so the bean properties are named goods_id and target_user
	 * rather than in camel case.
	 */
	private int goods_id;
	/**
	 * 评论人
	 */
	private User user;
	/**
	 * 被评论的用户
	 */
	private User target_user;
	private String content;
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String createtime;

	public Comment() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getTarget_user() {
		return target_user;
	}

	public void setTarget_user(User target_user) {
		this.target_user = target_user;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
