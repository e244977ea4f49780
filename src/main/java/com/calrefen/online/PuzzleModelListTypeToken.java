/*
 * Captures List<PuzzleModel> for Gson, the same type PuzzleModelListToken captures.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.PuzzleModel;

import java.util.List;

/**
 * 类型定义
 *
 */

class PuzzleModelListTypeToken extends TypeToken<List<PuzzleModel>> {
	final MadePuzzleActivity activity;

	PuzzleModelListTypeToken(MadePuzzleActivity activity) {
		this.activity = activity;
	}
}
