/*
 * Gson type token that captures List<PuzzleModel> as a generic type, so a JSON array can be parsed
 * into that list. The held activity is not used by the token.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.PuzzleModel;

import java.util.List;

class PuzzleModelListToken2 extends TypeToken<List<PuzzleModel>> {
	final DownloadPuzzleModelActivity activity;

	PuzzleModelListToken2(DownloadPuzzleModelActivity activity) {
		super();
		this.activity = activity;
	}
}
