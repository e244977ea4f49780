package com.calrefen.online.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search history, kept on the device as a JSON array in SharedPreferences. searchHistory is
 * the live list, newest keyword first, each keyword once.
 */
public class DatabaseHelper {

	private static final String PREFERENCE_NAME = "preference_search_history";

	private static final String KEY_HISTORY = "search_history";

	private static DatabaseHelper instance;

	public List<String> searchHistory;

	private final Context appContext;

	private final SharedPreferences preferences;

	private final Gson gson = new Gson();

	private DatabaseHelper(Context context) {
		appContext = context.getApplicationContext();
		preferences = appContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		searchHistory = new ArrayList<String>();
		String json = preferences.getString(KEY_HISTORY, null);
		if (json != null && json.length() > 0) {
			searchHistory.addAll(Arrays.asList(gson.fromJson(json, String[].class)));
		}
	}

	/**
	 * One instance per application; a new application (as a test host makes for each test) gets
	 * a fresh one.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	/**
	 * Puts the keyword first, removing an earlier copy. An empty keyword is not kept.
	 */
	public void addKeyword(String keyword) {
		if (keyword == null || keyword.trim().length() == 0) {
			return;
		}
		searchHistory.remove(keyword);
		searchHistory.add(0, keyword);
		save();
	}

	public void clearHistory() {
		searchHistory.clear();
		save();
	}

	private void save() {
		preferences.edit().putString(KEY_HISTORY, gson.toJson(searchHistory)).commit();
	}
}
