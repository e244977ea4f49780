/*
 * Stand-in for the ShareSDK QQ Zone (Qzone) platform class: only its name, which the app passes to
 * ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

	public static final String NAME = "QZone";
}
