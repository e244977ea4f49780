/*
 * Stand-in for a ShareSDK platform's stored account: the user id, name and icon the app reads
 * after sign-in. Platform fills it.
 */
package cn.sharesdk.framework;

public class PlatformDb {

	String userId;
	String userName;
	String userIcon;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
