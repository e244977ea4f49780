/*
 * Captures the generic type List<PuzzleModel> at runtime so Gson can parse a JSON array into that
 * list.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.PuzzleModel;

import java.util.List;

class PuzzleModelListToken extends TypeToken<List<PuzzleModel>> {
	final MadePuzzleActivity activity;

	PuzzleModelListToken(MadePuzzleActivity activity) {
		this.activity = activity;
	}
}
