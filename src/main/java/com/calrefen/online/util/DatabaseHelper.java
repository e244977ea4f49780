package com.calrefen.online.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calrefen.online.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The area database (tables T_Province, T_City, T_Zone). It ships as the raw resource
 * china_province_city_zone and is copied once into the app's database folder. open() opens it
 * read-only; release() closes it, and open() may be called again afterwards.
 */
public class DatabaseHelper {

	public static final String DB_NAME = "china_province_city_zone.db";

	private final Context context;

	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	public void open() {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (!dbFile.exists()) {
			copyDatabase(dbFile);
		}
		database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void release() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * A failed copy leaves no file behind, so the next open() tries again.
	 */
	private void copyDatabase(File dbFile) {
		dbFile.getParentFile().mkdirs();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getResources().openRawResource(R.raw.china_province_city_zone);
			out = new FileOutputStream(dbFile);
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			Logger2.error(Logger2.TAG, "copyDatabase: " + e.getMessage());
			dbFile.delete();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
