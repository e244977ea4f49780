/*
 * Carries the single int type that an activity request sends. The no-argument constructor leaves
 * it at 0.
 */
package com.ixtelin.client.model.message;

/**
 * 活动请求body：type 是 AdType.AdTypes 的值
 */
public class ActivityReqBody {

	private int type;

	public ActivityReqBody() {
		super();
	}

	public ActivityReqBody(int type) {
		super();
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Renders as type:<n>;, so a type of 1 gives type:1;.
		s.append("type:").append(type).append(";");
		return s.toString();
	}
}
