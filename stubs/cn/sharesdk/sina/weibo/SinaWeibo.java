/*
 * Stand-in for the ShareSDK Sina Weibo platform class: only its name, which the app passes to
 * ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
