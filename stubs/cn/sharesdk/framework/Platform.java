/*
 * Stand-in for a ShareSDK platform (sign-in and account). Sign-in is local: showUser signs in a
 * local account whose id and name come from the platform name (id "<name>-local-user", name
 * "<name> user", no icon) and completes at once, on the caller's thread, with action 8 and a
 * profile holding the keys that platform's profile has (SinaWeibo: gender "m"/"f"/"n" and
 * location; QZone/QQ: gender "男"/"女", province, city; Wechat: sex 0/1/2, province, city).
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class Platform {

	private static final int ACTION_USER_INFO = 8;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** True while a signed-in account is stored. */
	public boolean isValid() {
		return db.userId != null;
	}

	public void removeAccount() {
		db.userId = null;
		db.userName = null;
		db.userIcon = null;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** There is no platform client to hand sign-in to, so the choice changes nothing. */
	public void SSOSetting(boolean disabled) {
	}

	/** Signs in the local account (the account argument is not used) and reports it. */
	public void showUser(String account) {
		db.userId = name + "-local-user";
		db.userName = name + " user";
		db.userIcon = "";
		HashMap<String, Object> profile = new HashMap<String, Object>();
		if (SinaWeibo.NAME.equals(name)) {
			profile.put("gender", "n");
			profile.put("location", "");
		} else if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
			profile.put("sex", Integer.valueOf(0));
			profile.put("province", "");
			profile.put("city", "");
		} else {
			profile.put("gender", "男");
			profile.put("province", "");
			profile.put("city", "");
		}
		if (listener != null) {
			listener.onComplete(this, ACTION_USER_INFO, profile);
		}
	}
}
