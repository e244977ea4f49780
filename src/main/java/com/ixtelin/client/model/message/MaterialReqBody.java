/*
 * Request body for a paged material query, filtered by a first-level style id and a material type
 * id. Only a no-argument constructor exists, so every field is filled through its setter.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Page;

/**
 * 图片素材请求body：type 是素材类型 id
 */
public class MaterialReqBody {

	private int styleFirstId;
	private int type;
	private Page page;

	public MaterialReqBody() {
		super();
	}

	public int getStyleFirstId() {
		return styleFirstId;
	}

	public void setStyleFirstId(int styleFirstId) {
		this.styleFirstId = styleFirstId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Output order is styleFirstId, type, page, each value ending in a semicolon.
		s.append("styleFirstId:").append(styleFirstId).append(";").append("type:").append(type).append(";").append("page:").append(page).append(";");
		return s.toString();
	}
}
