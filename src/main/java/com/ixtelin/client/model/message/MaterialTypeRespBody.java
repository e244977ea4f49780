/*
 * Response body carrying the inherited status and a list of MaterialType entries, stored as given
 * and shown in toString under the name types.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.MaterialType;

import java.util.List;

/**
 * 图片素材类型响应body
 */
public class MaterialTypeRespBody extends RespBody {

	private List<MaterialType> types;

	public List<MaterialType> getTypes() {
		return types;
	}

	public void setTypes(List<MaterialType> types) {
		this.types = types;
	}

	@Override
	public String toString() {
		return "[MaterialTypeRespBody]--status = " + status + " types = " + types;
	}
}
