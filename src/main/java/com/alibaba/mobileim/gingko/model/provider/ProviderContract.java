/*
 * Defines what each provider table class supplies: a Columns base carrying BaseColumns._ID, and a
 * Table with schema, URI, MIME type and creation.
 */
package com.alibaba.mobileim.gingko.model.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public interface ProviderContract{

	public interface Columns extends BaseColumns{}

	public interface Table{
		String getCreateSql();
		String getTableName();
		Uri getContentUri();
		boolean isSingleItem();
		String getMimeType();
		void createTable(SQLiteDatabase db);
	}

}
