/*
 * Serializable record of one feedback message, holding the whole sender User object, the text and
 * a creation Date.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 意见反馈
 */
public class Feedback implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private User user;
	private String content;
	private Date createtime;

	public Feedback() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Stores the given User reference itself with no copy or check, so passing null leaves the
	 * feedback with no sender.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
}
