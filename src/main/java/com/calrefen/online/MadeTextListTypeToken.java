/*
 * A TypeToken subclass carrying List<MadeText> as its type argument, so Gson can read JSON into a
 * list of MadeText.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.MadeText;

import java.util.List;

class MadeTextListTypeToken extends TypeToken<List<MadeText>> {
	final MadeAddTextActivity activity;

	MadeTextListTypeToken(MadeAddTextActivity activity) {
		this.activity = activity;
	}
}
