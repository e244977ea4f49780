/*
 * Subclassing Gson's TypeToken keeps the generic type List<ComicMaterialBean> at runtime, so a
 * JSON array can be parsed into that list.
 */
package com.calrefen.online;

import com.google.gson.reflect.TypeToken;
import com.calrefen.online.data.ComicMaterialBean;

import java.util.List;

/**
 * 类型
 *
 */
class ComicMaterialTypeToken extends TypeToken<List<ComicMaterialBean>> {
	final MadeComicActivity activity;

	ComicMaterialTypeToken(MadeComicActivity activity) {
		this.activity = activity;
	}
}
