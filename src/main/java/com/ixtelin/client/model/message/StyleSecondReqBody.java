/*
 * Request body holding a single int, styleFirstId, for the STYLE_SECOND request.
 */
package com.ixtelin.client.model.message;

/**
 * 款式二级标签请求body类
 */
public class StyleSecondReqBody {

	private int styleFirstId;

	/**
	 * Leaves styleFirstId at 0, the int default.
	 */
	public StyleSecondReqBody() {

	}

	public StyleSecondReqBody(int styleFirstId) {
		this.styleFirstId = styleFirstId;
	}

	public int getStyleFirstId() {
		return styleFirstId;
	}

	public void setStyleFirstId(int styleFirstId) {
		this.styleFirstId = styleFirstId;
	}

	/**
	 * For id 5 this yields "StyleSecondReqBody [styleFirstId=5]".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("StyleSecondReqBody").append(" [").append("styleFirstId=").append(styleFirstId).append("]");
		return sb.toString();
	}

}
