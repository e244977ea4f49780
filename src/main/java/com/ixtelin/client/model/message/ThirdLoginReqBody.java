/*
 * Request body for THIRD_LOGIN that holds six profile values: two ints (thirdType and sex) and
 * four strings. Every value is stored exactly as passed, and nothing is checked or normalised.
 */
package com.ixtelin.client.model.message;

/**
 * 第三方登录请求体类
 */
public class ThirdLoginReqBody {

	// 第三方登录类型
	private int thirdType;
	// 第三方登录ID
	private String thirdId;
	// 昵称
	private String nickname;
	// 头像
	private String headshow;
	// 性别
	private int sex;
	// 地址
	private String address;

	/**
	 * Both ints start at 0 and all four strings at null until the setters run.
	 */
	public ThirdLoginReqBody() {

	}

	public ThirdLoginReqBody(int thirdType, String thirdId, String nickname, String headshow, int sex, String address) {
		this.thirdType = thirdType;
		this.thirdId = thirdId;
		this.nickname = nickname;
		this.headshow = headshow;
		this.sex = sex;
		this.address = address;
	}

	public int getThirdType() {
		return thirdType;
	}

	public void setThirdType(int thirdType) {
		this.thirdType = thirdType;
	}

	public String getThirdId() {
		return thirdId;
	}

	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadshow() {
		return headshow;
	}

	public void setHeadshow(String headshow) {
		this.headshow = headshow;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Prints only thirdType, thirdId, nickname and headshow; sex and address are not included. For
	 * thirdType 1 and thirdId "a1", with nothing else set, this gives
	 * "thirdType:1;thirdId:a1;nickname:null;headshow:null;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("thirdType:").append(thirdType).append(";").append("thirdId:").append(thirdId).append(";")
				.append("nickname:").append(nickname).append(";").append("headshow:").append(headshow).append(";");

		return buffer.toString();
	}

}
