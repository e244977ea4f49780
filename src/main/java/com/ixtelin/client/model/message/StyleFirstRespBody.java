/*
 * Response body that extends RespBody and carries the STYLE_FIRST result as a list of StyleFirst
 * items.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.StyleFirst;

import java.util.List;

public class StyleFirstRespBody extends RespBody {
	/**
	 * This field has no access modifier, so other classes in the package can read it directly; it
	 * stays null until the setter runs.
	 */
	List<StyleFirst> styleFirstList;
	
	public List<StyleFirst> getStyleFirstList() {
		return styleFirstList;
	}

	public void setStyleFirstList(List<StyleFirst> styleFirstList) {
		this.styleFirstList = styleFirstList;
	}
	/**
	 * An unset list renders as "StyleFirstRespBody [styleFirstList=null]".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("StyleFirstRespBody");
		buffer.append(" [");
		buffer.append("styleFirstList=").append(styleFirstList);
		buffer.append("]");
		return buffer.toString();
	}
}
