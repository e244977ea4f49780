/*
 * Carries the list of puzzle materials in a response; getActivities reads and setMadeText writes
 * the same puzzleMaterials field.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.PuzzleMaterial;

import java.util.List;

public class PuzzleMaterialRespBody extends RespBody {
	private List<PuzzleMaterial> puzzleMaterials;
	
	public List<PuzzleMaterial> getActivities() {
		return puzzleMaterials;
	}

	public void setMadeText(List<PuzzleMaterial> puzzleMaterials) {
		this.puzzleMaterials = puzzleMaterials;
	}

	@Override
	public String toString() {
		// Replaces RespBody's text with this one; an unset list prints as null.
		return "[PuzzleMaterialRespBody]--activities = " + puzzleMaterials;
	}
}
