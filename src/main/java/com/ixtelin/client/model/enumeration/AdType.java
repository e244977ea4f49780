package com.ixtelin.client.model.enumeration;

/**
 * 广告类型
 */
public class AdType {

	/**
	 * 广告位，getValue() 作为 ACTIVITY 请求的 type 发送
	 */
	public enum AdTypes {
		HOME(1), // 首页
		FIND(2); // 发现

		private final int value;

		private AdTypes(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

}
