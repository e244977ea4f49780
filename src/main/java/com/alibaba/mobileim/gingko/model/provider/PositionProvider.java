/*
 * Describes the position table, which stores a path, file id, position and block order per row
 * along with create and modify timestamps. PositionTable builds its create statement in a static
 * initialiser and executes it in createTable. PositionItemTable shares that name and URI but
 * reports single-row access and an item MIME type, and creates nothing.
 */
package com.alibaba.mobileim.gingko.model.provider;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class PositionProvider implements ProviderContract {
	
	public static final class PositionColumns implements Columns{
		
		public static final Uri contentUri =Uri.withAppendedPath(WXProvider.CONTENT_URI, "position");
	}
	
	static class PositionTable implements Table{		

		 /**
		  * No unique constraint or index is declared, so rows repeating the same path and file_id
		  * are all kept.
		  */
		 private static final String createSql =  new StringBuilder(256)
			.append("CREATE TABLE IF NOT EXISTS ")
			.append("position")
			.append(" (")
			.append(BaseColumns._ID)
			.append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
			.append("path VARCHAR, ")
			.append("file_id varchar, ")
			.append("position INTEGER, ")
			.append("block_order INTEGER, ")
			.append("gmt_create date, ")
			.append("gmt_modified data")
			.append(")")
			.toString();
		
		
		@Override
		public String getCreateSql() {
			return createSql;
		}

		@Override
		public String getTableName() {
			return "position";
		}

		@Override
		public Uri getContentUri() {
			return PositionColumns.contentUri;
		}

		@Override
		public boolean isSingleItem() {
			return false;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_DIR_BASE_TYPE+"/position";
		}

		@Override
		public void createTable(SQLiteDatabase db) {
			// Only the table statement runs; IF NOT EXISTS makes a second call leave an existing
			// table as it is.
			db.execSQL(createSql);
		}
		
	}
	
	// Single-row view of the position table; the table itself is created by PositionTable.
	static class PositionItemTable extends PositionTable{
		@Override
		public boolean isSingleItem() {
			return true;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/position";
		}
		
		@Override
		public void createTable(SQLiteDatabase db) {
		}
	}
	
}
