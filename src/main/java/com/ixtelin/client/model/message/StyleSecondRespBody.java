/*
 * Response body that extends RespBody and holds the StyleSecond list for STYLE_SECOND; the list
 * reference is stored exactly as given.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.StyleSecond;

import java.util.List;

/**
 * 款式二级标签响应body
 */
public class StyleSecondRespBody extends RespBody {

	private List<StyleSecond> styleSeconds;

	/**
	 * Leaves styleSeconds null, so readers must check for null before iterating.
	 */
	public StyleSecondRespBody() {

	}

	public StyleSecondRespBody(List<StyleSecond> styleSeconds) {
		this.styleSeconds = styleSeconds;
	}

	public List<StyleSecond> getStyleSeconds() {
		return styleSeconds;
	}

	public void setStyleSeconds(List<StyleSecond> styleSeconds) {
		this.styleSeconds = styleSeconds;
	}

	/**
	 * An unset list prints as "StyleSecondRespBody [styleSeconds=null]".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("StyleSecondRespBody").append(" [").append("styleSeconds=").append(styleSeconds).append("]");
		return sb.toString();
	}
}
