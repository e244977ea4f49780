/*
 * Response body returning a list of Material items next to the inherited status; the list is kept
 * by reference and printed with List.toString.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Material;

import java.util.List;

/**
 * 图片素材响应body
 */
public class MaterialRespBody extends RespBody {

	private List<Material> materials;

	public List<Material> getMaterials() {
		return materials;
	}

	public void setMaterials(List<Material> materials) {
		this.materials = materials;
	}

	@Override
	public String toString() {
		return "[MaterialRespBody]--status = " + status + " materials = " + materials;
	}
}
