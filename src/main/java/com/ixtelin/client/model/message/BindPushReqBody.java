/*
 * Holds what a push-binding request sends: the user's numeric id, a cid, a device token and a
 * platform string.
 */
package com.ixtelin.client.model.message;

/**
 * 绑定推送请求body
 */
public class BindPushReqBody {

	/**
	 * userId is an int here, while the request heads in this package take the user id as a String.
	 */
	private int userId;
	private String cid;
	private String deviceToken;
	private String platform;

	public BindPushReqBody() {
		super();
	}

	/**
	 * Assigns the arguments in the order given. cid, deviceToken and platform are all Strings, so
	 * the compiler cannot catch two of them passed in swapped places.
	 */
	public BindPushReqBody(int userId, String cid, String deviceToken, String platform) {
		super();
		this.userId = userId;
		this.cid = cid;
		this.deviceToken = deviceToken;
		this.platform = platform;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints all four fields in declaration order, each as name:value;, and shows unset
		// strings as null.
		s.append("userId:").append(userId).append(";").append("cid:").append(cid).append(";").append("deviceToken:").append(deviceToken).append(";").append("platform:").append(platform).append(";");
		return s.toString();
	}
}
