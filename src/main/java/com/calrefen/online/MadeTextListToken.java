/*
 * Captures the generic type List<MadeText> in a Gson TypeToken, so Gson can deserialize JSON into
 * MadeText lists.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.MadeText;

import java.util.List;

class MadeTextListToken extends TypeToken<List<MadeText>> {
	final MadeAddTextActivity activity;

	MadeTextListToken(MadeAddTextActivity activity) {
		this.activity = activity;
	}
}
