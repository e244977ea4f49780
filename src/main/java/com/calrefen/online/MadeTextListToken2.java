/*
 * Gson type token that captures List<MadeText> as a full generic type, so a JSON array can be
 * parsed into that list. The held activity takes no part in the token.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.MadeText;

import java.util.List;

class MadeTextListToken2 extends TypeToken<List<MadeText>> {
	final DownloadMadeTextActivity activity;

	MadeTextListToken2(DownloadMadeTextActivity activity) {
		super();
		this.activity = activity;
	}
}
